// Stand-in for the Adobe AIR runtime: a native function the runtime calls by name.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
