/*
 * Shares content directly through the SDK's ShareApi, with no dialog, and reports success, cancel
 * or error as "facebookapi:shareapi:*" events. share converts the extension's ShareContent, checks
 * that the SDK can share it, and starts the share with a callback. The callback checks the context
 * for null, so a share that finishes after dispose dispatches nothing.
 */
package com.elsarix.extension.facebookapi.controller.share;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.events.ShareAPIEvent;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;

public class ShareAPIController
{
    public static final String TAG = ShareAPIController.class.getSimpleName();


    public ShareAPIController( IExtensionContext context, CallbackManager callbackManager )
    {
        _extContext = context;
        _callbackManager = callbackManager;
    }



    /**
     * Only the context is cleared, which is what the late callbacks check before dispatching.
     */
    public void dispose()
    {
        _extContext = null;
    }





    /**
     * Returns false when conversion gives null, when ShareApi refuses the content, or when an
     * exception is thrown. True means the share was started, and its result comes later by event.
     */
    public boolean share( ShareContent content )
    {
        Logger.d( TAG, "share( %s )", content.contentType );

        boolean handled = true;

        com.facebook.share.model.ShareContent c = content.toShareContent();
        if (c != null)
        {
            Logger.d(TAG, "share() :: ShareApi.share");
            try
            {
                final ShareApi shareAPI = new ShareApi( c );
                if (shareAPI.canShare())
                {
                    shareAPI.share( new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onSuccess(Sharer.Result result) {
                            Logger.d(TAG, "onSuccess( %s )", result.getPostId());
                            String shareId = result.getPostId();
                            if (_extContext != null) _extContext.dispatchEvent("facebookapi:shareapi:completed", ShareAPIEvent.formatForEvent( shareId ));
                        }

                        @Override
                        public void onCancel() {
                            Logger.d(TAG, "onCancel()");
                            if (_extContext != null) _extContext.dispatchEvent("facebookapi:shareapi:cancelled", "");
                        }

                        @Override
                        public void onError(FacebookException error) {
                            Logger.d(TAG, "onError( %s )", error.getMessage());
                            if (_extContext != null) _extContext.dispatchEvent("facebookapi:shareapi:error", ShareAPIEvent.formatErrorForEvent(-1, error.getLocalizedMessage()));
                        }
                    } );
                }
                else
                {
                    // Unlike the callback paths, this error event is dispatched synchronously,
                    // before share returns false.
                    _extContext.dispatchEvent( "facebookapi:shareapi:error", ShareAPIEvent.formatErrorForEvent(-1, "Cannot share this content") );
                    handled = false;
                }
            }
            catch ( Exception e ) {
                Errors.handleException(e);
                handled = false;
            }
        }
        else
        {
            handled = false;
        }

        return handled;
    }

    // PRIVATE / PROTECTED

    private IExtensionContext _extContext;
    private CallbackManager _callbackManager;

}
