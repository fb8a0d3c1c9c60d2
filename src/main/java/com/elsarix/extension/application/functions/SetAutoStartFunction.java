/*
 * Saves the on/off flag passed as the first argument into the activity's private preferences under
 * a fixed key, and hands back a boolean object that reports whether the write took place.
 */
package com.elsarix.extension.application.functions;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.application.ApplicationContext;
import com.elsarix.extension.application.utils.Errors;

public class SetAutoStartFunction
        implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;
        try
        {
            ApplicationContext ctx = ((ApplicationContext) context);
            boolean success = false;

            // If this check on the context fails, nothing is stored and the call still returns a
            // false object rather than null.
            if (ctx.v)
            {
                boolean isAutoStartEnabled = args[0].getAsBool();

                SharedPreferences sharedPreferences = context.getActivity().getSharedPreferences(
                        "com.elsarix.Application", Context.MODE_PRIVATE );

                SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                preferencesEditor.putBoolean( "isAutoStartEnabled",
                                              isAutoStartEnabled );
                // The write is synchronous, so the stored value is on disk before the function
                // reports true.
                preferencesEditor.commit();

                success = true;
            }

            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
            // An exception, for example from an empty args array, leaves result null, so the
            // caller gets null instead of false.
            Errors.handleException( e );
        }
        return result;
    }

}
