// Stand-in for the Adobe AIR runtime: told of each activity result the AIR activity receives.
package com.adobe.air;

import android.content.Intent;

public interface ActivityResultCallback
{
	void onActivityResult( int requestCode, int resultCode, Intent intent );
}
