// Stand-in for the Adobe AIR runtime: the interface the runtime loads a native extension through.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
