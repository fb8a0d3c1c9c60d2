/*
 * Shows an app invite dialog built from an ActionScript object and returns whether the controller
 * reported success. objectToContent copies the recognised properties into an AppInviteContent
 * builder, and the built content is passed to the controller's appInvite().show. Failures while
 * building or showing go through Errors.handleException and give false, so the caller still gets a
 * boolean.
 */
package com.elsarix.extension.facebookapi.functions.appinvites;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.FacebookAPIFREUtils;
import com.facebook.share.model.AppInviteContent;

public class AppInvite_ShowFunction
        implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;
        try
        {
            FacebookAPIContext ctx = (FacebookAPIContext)context;

            boolean success = false;
            // If the argument is null or ctx.v is unset, no dialog is shown and the answer is
            // false.
            if (ctx.v && args[0] != null)
            {
                // The inner catch keeps a bad content object from losing the result: success stays
                // false and newObject still runs.
                try
                {
                    AppInviteContent content = objectToContent( args[0] );
                    success = ctx.controller().appInvite().show( content );
                }
                catch (Exception e)
                {
                    Errors.handleException( e );
                }
            }
            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return result;
    }


    /**
     * Each property is read only when the object itself has it, so omitted keys leave the
     * builder's default for that field; every value is read with getAsString.
     */
    AppInviteContent objectToContent( FREObject object )
            throws Exception
    {
        AppInviteContent.Builder builder = new AppInviteContent.Builder();
        if (FacebookAPIFREUtils.hasOwnProperty( object, "appLinkUrl" ))
        {
            builder.setApplinkUrl( object.getProperty( "appLinkUrl" ).getAsString() );
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "previewImageUrl" ))
        {
            String previewImageUrl = object.getProperty( "previewImageUrl" ).getAsString();
            builder.setPreviewImageUrl( previewImageUrl );
        }
        // Promotion details are set only when both the text and the code are present; either one
        // alone is ignored.
        if (FacebookAPIFREUtils.hasOwnProperty( object, "promotionText" ) &&
            FacebookAPIFREUtils.hasOwnProperty( object, "promotionCode" ))
        {
            String promotionText = object.getProperty( "promotionText" ).getAsString();
            String promotionCode = object.getProperty( "promotionCode" ).getAsString();
            builder.setPromotionDetails( promotionText, promotionCode );
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "destination" ))
        {
            String destination = object.getProperty( "destination" ).getAsString();
            // Destination is matched exactly and case-sensitively, so "Messenger" or any other
            // string leaves the destination unset.
            if ("facebook".equals(destination))
            {
                builder.setDestination( AppInviteContent.Builder.Destination.FACEBOOK );
            }
            else if ("messenger".equals(destination))
            {
                builder.setDestination( AppInviteContent.Builder.Destination.MESSENGER );
            }
        }
        return builder.build();
    }

}
