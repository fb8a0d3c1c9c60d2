/*
 * Drives phone and email sign-in through the Account Kit SDK for an extension context, and reports
 * outcomes as named events dispatched through that context. setup initializes the SDK and stores
 * the response type. The login methods work only after initialization and only while no access
 * token is current; they launch the SDK's login activity for a result. That result comes back
 * through onActivityResult, which turns it into an error, cancellation, access-token or
 * authorization-code event. logout and getAccountInfo also need an initialized SDK, and
 * getAccountInfo answers asynchronously with an account or error event.
 */
package com.elsarix.extension.facebookapi.controller.accountkit;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.DebugUtil;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.events.AccountKitEvent;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

public class AccountKitController 
        extends ActivityStateListener
{
    
    public static final String TAG = AccountKitController.class.getSimpleName();
    

    
    /**
     * Supplies the activity that hosts initialization and the login screen, and receives every
     * dispatched event; dispose sets it to null.
     */
    private IExtensionContext _extContext;
    /**
     * Both login methods read this when they build their configuration. setup overwrites it even
     * when the SDK is already initialized, so a repeated setup still changes the type used by
     * later logins.
     */
    private String _responseType = "authorisationCode";
    
    
    
    public AccountKitController( IExtensionContext context )
    {
        this._extContext = context;
    }
    
    
    
    public void dispose()
    {
        this._extContext = null;
    }

    
    
    
    public boolean isSupported()
    {
        return true;
    }
    
    
    
    /**
     * Returns true only when this call starts initialization; the setupComplete event comes later
     * from the SDK callback, so callers should wait for it before logging in. A second call
     * returns false and dispatches no event. An exception is reported through Errors and also
     * yields false.
     */
    public boolean setup( String responseType )
    {
        Logger.d( TAG, "setup( %s )", responseType );
        try
        {
            _responseType = responseType;
            
            if (!AccountKit.isInitialized()) 
            {
                AccountKit.initialize( this._extContext.getActivity(), new AccountKit.InitializeCallback() 
                {
                    @Override
                    public void onInitialized()
                    {
                        Logger.d( TAG, "AccountKit.initialize::onInitialized()" );
                        _extContext.dispatchEvent( 
                                "accountKit:setupComplete", 
                                AccountKitEvent.formatForEvent() );
                    }
                });
            } 
            else 
            {
                Logger.d( TAG, "setup:: ALREADY INITIALISED" );
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    
    

    /**
     * 
     * 
     * @param countryCode
     * @param phone
     * 
     * @return true if successful 
     * or false if there is a currently active token
     */
    public boolean loginWithPhone( String countryCode, String phone )
    {
        // Arguments are logged with nulls spelled out because either may be absent. A true return
        // only means the login activity was launched; the actual outcome arrives later through
        // onActivityResult.
        Logger.d( TAG, "loginWithPhone( %s, %s )", 
                countryCode  == null ? "null" : countryCode, 
                phone        == null ? "null" : phone         );
        try
        {
            if (AccountKit.isInitialized()) 
            {
                // An existing access token ends the call with false before any configuration is
                // built, so a signed-in user must log out before another login can start.
                if (AccountKit.getCurrentAccessToken() != null)
                {
                    return false;    //  user already signed in
                }
                
                AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder( 
                        LoginType.PHONE, ResponseType.responseTypeStringToType( _responseType ) );
                // The number is prefilled only when both parts are present; if either is null,
                // nothing is prefilled.
                if (countryCode != null && phone != null)
                {
                    configurationBuilder.setInitialPhoneNumber( new PhoneNumber(countryCode, phone, null) );
                }
                final Intent intent = new Intent( _extContext.getActivity(), AccountKitActivity.class );
                intent.putExtra( AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build() );
                // Starting the activity for a result with LOGIN_REQUEST_CODE is what lets
                // onActivityResult recognize the reply; the code must match the case label there.
                _extContext.getActivity().startActivityForResult( intent, LOGIN_REQUEST_CODE );
                return true;
            } 
            else 
            {
                // An uninitialized SDK also gives false, the same value as an active token, so
                // callers cannot tell the two apart from the return value alone.
                return false;
            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    
    

    /**
     * 
     * 
     * @param email
     * 
     * @return true if successful 
     * or false if there is a currently active token
     */
    public boolean loginWithEmail( String email )
    {
        // Same flow as loginWithPhone, but with the email login type. The address is prefilled
        // whenever it is not null, and that includes an empty string.
        Logger.d( TAG, "loginWithEmail( %s )", 
                email == null ? "null" : email );
        try
        {
            if (AccountKit.isInitialized()) 
            {
                if (AccountKit.getCurrentAccessToken() != null)
                {
                    return false;    //  user already signed in
                }
                
                AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder( 
                        LoginType.EMAIL, ResponseType.responseTypeStringToType( _responseType ) );
                if (email != null)
                {
                    configurationBuilder.setInitialEmail( email );
                }
                final Intent intent = new Intent( _extContext.getActivity(), AccountKitActivity.class );
                intent.putExtra( AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build() );
                _extContext.getActivity().startActivityForResult( intent, LOGIN_REQUEST_CODE );
                return true;
            } 
            else 
            {
                return false;
            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }

    
    
    
    /**
     * Returns true whenever the SDK is initialized, whether or not anyone was signed in, and
     * dispatches no event.
     */
    public boolean logout()
    {
        Logger.d( TAG, "logout" );
        try
        {
            if (AccountKit.isInitialized()) 
            {
                AccountKit.logOut();
                return true;
            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    
    

    /**
     * Returns true once the request is issued. The account arrives later as an accountInfo event,
     * or as an accountInfo:error event carrying the detail error code and a message that is null
     * when the error type or its message is missing.
     */
    public boolean getAccountInfo()
    {
        Logger.d( TAG, "getAccountInfo()" );
        try
        {
            if (AccountKit.isInitialized()) 
            {
                AccountKit.getCurrentAccount(new AccountKitCallback<Account>() 
                {
                    @Override
                    public void onSuccess(final Account account)
                    {
                        _extContext.dispatchEvent( 
                                "accountKit:accountInfo", 
                                AccountKitEvent.formatAccountForEvent( account ) );
                    }

                    @Override
                    public void onError(final AccountKitError error) 
                    {
                        // Each nullable part of the error is checked separately, so logging a
                        // partly filled error cannot throw inside the callback.
                        Logger.d( TAG, "getAccountInfo(): onError: user message: %s", (error.getUserFacingMessage() == null ? "null" : error.getUserFacingMessage()) );
                        Logger.d( TAG, "getAccountInfo(): onError: error message: %s", (error.getErrorType() == null ? "null type" : (error.getErrorType().getMessage() == null ? "null" : error.getErrorType().getMessage())) );
                        _extContext.dispatchEvent( 
                                "accountKit:accountInfo:error", 
                                AccountKitEvent.formatErrorForEvent( error.getDetailErrorCode(), error.getErrorType() == null ? null : error.getErrorType().getMessage() ) );
                    }
                    
                });
                return true;
            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    
    

    
    //
    //   Lifecycle
    //
    
    
    /**
     * The login request code. Use to receive the result of the login in the onActivityResult method 
     */
    private static final int LOGIN_REQUEST_CODE = 0x35;
    
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) 
    {
        try
        {
            // This inner try discards any failure from debug logging, such as formatting the
            // extras, so that logging cannot stop the result from being handled.
            try 
            {
                Logger.d( TAG, "onActivityResult( %d, %d, %s )", requestCode, resultCode, intent == null ? "null" : "..." );
                if (intent != null)
                {
                    Logger.d( TAG, "extras: %s", DebugUtil.bundleToString( intent.getExtras() ) );
                }
            }
            catch (Throwable e)
            {
            }
            
            // Only the login request code is handled; a result for any other request code produces
            // no event.
            switch (requestCode) 
            {
                case LOGIN_REQUEST_CODE: 
                {
                    if (intent != null) {
                        Logger.d( TAG, "DEBUG:: Get AccountKitLoginResult" );
                        final AccountKitLoginResult loginResult = intent.getParcelableExtra( "account_kit_log_in_result" );
                        if (loginResult != null) {
                            Logger.d( TAG, "DEBUG:: Got login result" );
                            // The checks run in a fixed order: an error wins over cancellation,
                            // and only a result with neither counts as success. Success sends the
                            // access token when one is present and otherwise sends the
                            // authorization code.
                            if (loginResult.getError() != null) {
                                Logger.d( TAG, "DEBUG:: Has error" );
                                _extContext.dispatchEvent( 
                                        "accountKit:error", 
                                        AccountKitEvent.formatErrorForEvent( loginResult.getError().getDetailErrorCode(), loginResult.getError().getUserFacingMessage() ) );
                            } else if (loginResult.wasCancelled()) {
                                Logger.d( TAG, "DEBUG:: Was Cancelled" );
                                _extContext.dispatchEvent( 
                                        "accountKit:cancelled", 
                                        AccountKitEvent.formatForEvent() );
                            } else {
                                if (loginResult.getAccessToken() != null) {
                                    Logger.d( TAG, "DEBUG:: Has access token" );
                                    _extContext.dispatchEvent( 
                                            "accountKit:login:accessToken", 
                                            AccountKitEvent.formatAccessTokenForEvent( loginResult.getAccessToken() ) );
                                } else {
                                    Logger.d( TAG, "DEBUG:: Has auth code" );
                                    _extContext.dispatchEvent( 
                                            "accountKit:login:authorisationCode", 
                                            AccountKitEvent.formatCodeForEvent( loginResult.getAuthorizationCode() ) );
                                }
                            }
                        } 
                        else 
                        {
                            // An intent that carries no login result is reported as an error with
                            // code -1.
                            Logger.d( TAG, "ERROR:: No login result" );
                            _extContext.dispatchEvent( 
                                    "accountKit:error", 
                                    AccountKitEvent.formatErrorForEvent( -1, "Unknown error occurred" ) );
                        }
                    } 
                    else 
                    {
                        // No result data: fall back to the current access token
                        if (AccountKit.getCurrentAccessToken() != null) {
                            // A token held by the SDK is treated as a successful login. Without
                            // one, the outcome is dispatched as a cancellation whose payload comes
                            // from the error formatter with code 0.
                            _extContext.dispatchEvent( 
                                    "accountKit:login:accessToken", 
                                    AccountKitEvent.formatAccessTokenForEvent( AccountKit.getCurrentAccessToken() ) );
                        }
                        else {
                            _extContext.dispatchEvent( 
                                    "accountKit:cancelled", 
                                    AccountKitEvent.formatErrorForEvent( 0, "Unknown error occurred" ) );
                        }
                    }
                    break;
                }
            }
        }
        catch (Throwable e)
        {
            // Any exception from the handling above goes to Errors and is then dispatched as an
            // error event with code -2 and the exception's message, which may be null.
            Errors.handleException( e );
            _extContext.dispatchEvent( 
                    "accountKit:error", 
                    AccountKitEvent.formatErrorForEvent( -2, e.getMessage() ) );
        }
    }
    
}
