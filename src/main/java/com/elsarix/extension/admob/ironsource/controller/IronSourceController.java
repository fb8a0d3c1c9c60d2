/*
 * Bridges extension calls to the ironSource mediation SDK: it passes a consent flag, runs the
 * SDK's integration check against the current activity, and forwards activity resume and pause
 * events. The activity is fetched from the extension context at each call rather than cached. The
 * consent and validation calls pass any thrown exception to Errors.handleException instead of
 * letting it reach the caller.
 */
package com.elsarix.extension.admob.ironsource.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.ironsource.utils.Errors;
import com.elsarix.extension.admob.ironsource.utils.Logger;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

public class IronSourceController
        extends ActivityStateListener
{
    public final static String TAG = IronSourceController.class.getSimpleName();

    /**
     * The context is kept for later calls; onResume and onPause skip the SDK when it is null.
     */
    public IronSourceController( IExtensionContext context )
    {
        _extContext = context;
    }

    public void setConsent (boolean consent)
    {
        Logger.d(TAG, "setConsent( %s )", consent ? "true" : "false");
        try
        {
            IronSource.setConsent(consent);
        }
        catch (Exception e)
        {
            Errors.handleException(e);
        }
    }

    public void validateIntegration ()
    {
        try
        {
            IntegrationHelper.validateIntegration(_extContext.getActivity());
        }
        catch (Exception e)
        {
            Errors.handleException(e);
        }
    }

    public void dispose()
    {
    }

    public String version()
    {

        // Fixed string, not read from the SDK at runtime.
        return "7.1.6";
    }

    @Override
    public void onResume()
    {
        if ( _extContext != null )
        {
            IronSource.onResume( _extContext.getActivity() );
        }
    }
    @Override
    public void onPause()
    {
        if ( _extContext != null )
        {
            IronSource.onPause( _extContext.getActivity() );
        }
    }

    //  PRIVATE / PROTECTED



    private IExtensionContext _extContext;

}
