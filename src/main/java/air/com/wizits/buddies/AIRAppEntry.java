/*
 * Entry class for the app, adding nothing to the AppEntry it extends.
 */
package air.com.wizits.buddies;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry extends AppEntry
{
}
