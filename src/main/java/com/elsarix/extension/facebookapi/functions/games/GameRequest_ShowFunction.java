/*
 * Builds a game request from an ActionScript object, shows it through the controller's
 * gameRequest(), and returns the reported success as a boolean. objectToContent maps each present
 * property onto a GameRequestContent builder and turns the string constants for action type and
 * filters into enum values. Errors while building or showing go to Errors.handleException and
 * yield false rather than null.
 */
package com.elsarix.extension.facebookapi.functions.games;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.FacebookAPIFREUtils;
import com.facebook.share.model.GameRequestContent;

import java.util.Arrays;

public class GameRequest_ShowFunction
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
            // If ctx.v is unset or the argument is null, no request is built and the result is
            // false.
            if (ctx.v && args[0] != null)
            {
                try
                {
                    GameRequestContent content = objectToContent( args[0] );
                    success = ctx.controller().gameRequest().show( content );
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
     * Only properties the object itself owns are copied, and all of them except recipients are
     * read as strings. An absent key leaves the builder's default for that field.
     */
    GameRequestContent objectToContent( FREObject object )
            throws Exception
    {
        GameRequestContent.Builder builder = new GameRequestContent.Builder();
        if (FacebookAPIFREUtils.hasOwnProperty( object, "message" ))
        {
            builder.setMessage( object.getProperty( "message" ).getAsString() );
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "recipients" ))
        {
            // recipients must be an ActionScript array. It is converted to a String[] and wrapped
            // as a List, so a non-array value makes the cast throw and the whole call answers
            // false.
            builder.setRecipients( Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)object.getProperty( "recipients" ) ) ) );
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "data" ))
        {
            builder.setData( object.getProperty( "data" ).getAsString() );
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "title" ))
        {
            builder.setTitle( object.getProperty( "title" ).getAsString() );
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "actionType" ))
        {
            String actionType = object.getProperty( "actionType" ).getAsString();
            // Only the exact strings ActionTypeSend, ActionTypeAskFor and ActionTypeTurn are
            // mapped; any other value leaves the action type unset instead of failing.
            if ("ActionTypeSend".equals( actionType ))
            {
                builder.setActionType( GameRequestContent.ActionType.SEND );
            }
            else if ("ActionTypeAskFor".equals( actionType ))
            {
                builder.setActionType( GameRequestContent.ActionType.ASKFOR );
            }
            else if ("ActionTypeTurn".equals( actionType ))
            {
                builder.setActionType( GameRequestContent.ActionType.TURN );
            }
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "filters" ))
        {
            String filters = object.getProperty( "filters" ).getAsString();
            // Filters likewise accept only FilterTypeAppUsers or FilterTypeAppNonUsers; any other
            // string is ignored.
            if ("FilterTypeAppUsers".equals( filters ))
            {
                builder.setFilters( GameRequestContent.Filters.APP_USERS );
            }
            else if ("FilterTypeAppNonUsers".equals( filters ))
            {
                builder.setFilters( GameRequestContent.Filters.APP_NON_USERS );
            }
        }
        if (FacebookAPIFREUtils.hasOwnProperty( object, "objectId" ))
        {
            builder.setObjectId( object.getProperty( "objectId" ).getAsString() );
        }
        return builder.build();
    }

}
