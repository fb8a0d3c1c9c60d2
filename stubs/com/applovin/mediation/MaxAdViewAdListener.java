// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): told what happens to a banner or MREC.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener
{
}
