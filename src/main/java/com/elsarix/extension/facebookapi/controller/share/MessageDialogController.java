/*
 * Shares content through the SDK's message dialog and reports the outcome as
 * "facebookapi:message:dialog:*" events. canShow maps the extension's content type strings to SDK
 * content classes. show converts a ShareContent into SDK content, checks support and opens the
 * dialog, with its callback registered on the shared callback manager. onActivityResult is
 * overridden with an empty body.
 */
package com.elsarix.extension.facebookapi.controller.share;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.events.MessageDialogEvent;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.MessageDialog;

public class MessageDialogController extends ActivityStateListener
{
	public static final String TAG = MessageDialogController.class.getSimpleName();


	public MessageDialogController(IExtensionContext context, CallbackManager callbackManager)
	{
		_extContext = context;
		_callbackManager = callbackManager;
	}

	public void dispose()
	{
		_extContext = null;
		_callbackManager = null;
	}

	/**
	 * Link, photo, video and media types ask the SDK; any other type, including the open graph
	 * type and null, gives false.
	 */
	public boolean canShow(String contentType)
	{
		boolean canShow = true;
		if(ShareContent.TYPE_LINK_CONTENT.equals(contentType)) {
			canShow = MessageDialog.canShow(ShareLinkContent.class);
		} else if(ShareContent.TYPE_PHOTO_CONTENT.equals(contentType)) {
			canShow = MessageDialog.canShow(com.facebook.share.model.SharePhotoContent.class);
		} else if(ShareContent.TYPE_VIDEO_CONTENT.equals(contentType)) {
			canShow = MessageDialog.canShow(ShareVideoContent.class);
		} else if(ShareContent.TYPE_MEDIA_CONTENT.equals(contentType)) {
			canShow = MessageDialog.canShow(ShareMediaContent.class);
		} else {
			canShow = false;
		}
		return canShow;
	}

	/**
	 * Returns false when the type is unsupported or conversion returned null; true means only that
	 * the dialog was opened. The content is converted before the support check, so it is built
	 * even for types that are then refused.
	 */
	public boolean show(ShareContent shareContent) {
		Logger.d(TAG, "show( %s )", shareContent.contentType);

		boolean shown = true;

		com.facebook.share.model.ShareContent content = shareContent.toShareContent();

		if(this.canShow(shareContent.contentType) && content != null) {
			MessageDialog dialog = new MessageDialog(_extContext.getActivity());
			dialog.registerCallback(_callbackManager, new FacebookCallback<Sharer.Result>() {

				@Override
				public void onSuccess(Sharer.Result result) {
					Logger.d(TAG, "onSuccess( %s )", result.getPostId());
					_extContext.dispatchEvent("facebookapi:message:dialog:completed", MessageDialogEvent.formatForEvent(result.getPostId()));
				}

				@Override
				public void onCancel() {
					Logger.d(TAG, "onCancel()");
					_extContext.dispatchEvent("facebookapi:message:dialog:cancelled", "");
				}

				@Override
				public void onError(FacebookException error) {
					Logger.d(TAG, "onError( %s )", error.getMessage());
					// Reports code -1 together with the SDK's localized message.
					_extContext.dispatchEvent("facebookapi:message:dialog:error", MessageDialogEvent.formatErrorForEvent(-1, error.getLocalizedMessage()));
				}
			});
			dialog.show(content);

		} else {
			shown = false;
		}


		return shown;
	}


	
	
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
	}

	
	
	
	
	// PRIVATE / PROTECTED
	
	private IExtensionContext _extContext;
	private CallbackManager	  _callbackManager;
	
}
