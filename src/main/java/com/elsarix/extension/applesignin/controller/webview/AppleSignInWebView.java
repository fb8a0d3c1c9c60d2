/*
 * Shows Apple's sign-in authorization page in a WebView inside a non-cancelable dialog and turns
 * the redirect back into an AppleIDCredential. launch builds the authorize URL from the options
 * and a caller-supplied nonce, loads it, shows and sizes the dialog, and hooks the back key.
 * Because this object is also the WebView's client, each navigation passes through
 * shouldOverrideUrlLoading into handleUrl. When a navigation starts with the configured redirect
 * URL, handleUrl reads its query parameters and either passes the credential to an
 * AppleAccessTokenTask or gives it to the listener. dismiss tears down the dialog and the WebView.
 */
package com.elsarix.extension.applesignin.controller.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsarix.extension.applesignin.controller.AppleIDCredential;
import com.elsarix.extension.applesignin.controller.AppleSignInOptions;
import com.elsarix.extension.applesignin.utils.Logger;

public class AppleSignInWebView extends WebViewClient
{
    public static final String      TAG = "AppleSignInWebView";


    /**
     * Only stores the activity and options; no view or dialog exists until launch.
     */
    public AppleSignInWebView(Activity activity, AppleSignInOptions options)
    {
        _activity = activity;
        _options = options;
    }


    /**
     * The listener field is read when each callback fires, so the listener in place at that moment
     * receives onCancelled, onError or onComplete.
     */
    public void setListener(AppleSignInWebViewListener listener)
    {
        _listener = listener;
    }


    ///
    ///
    ///


    public void launch( String nonce )
    {
        Logger.d(TAG, "launch()");

        //
        //  Build the Web Service URL
        //

        Uri appleAuthUrl = Uri.parse( "https://appleid.apple.com/auth/authorize" )
                        .buildUpon()
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("v", "1.1.6")
                        .appendQueryParameter("response_mode", "form_post")
                        .appendQueryParameter("client_id", _options.clientId)
                        .appendQueryParameter("redirect_uri", _options.redirectUrl)
                        .appendQueryParameter("scope", _options.scopesToUrlVariables())
                        .appendQueryParameter("state", _options.state)
                        .appendQueryParameter("nonce", nonce)
                        .build();
        // appendQueryParameter percent-encodes each value, so a redirect URL or scope string with
        // reserved characters is sent intact; response_mode form_post has Apple deliver the result
        // by POST to redirect_uri.
        String appleAuthUrlString = appleAuthUrl.toString();
        Logger.d(TAG, "launch(): appleAuthURLFull=%s", appleAuthUrlString);

        //
        //  WebView
        //

        _webView = new WebView(_activity);
        _webView.setVerticalScrollBarEnabled(false);
        _webView.setHorizontalScrollBarEnabled(false);
        // Registering this object as the client is what routes every navigation into the
        // shouldOverrideUrlLoading overrides below.
        _webView.setWebViewClient(this);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Loading starts before the dialog exists, so the page fetch overlaps with building and
        // showing the dialog.
        _webView.loadUrl( appleAuthUrlString );

        _dialog = new Dialog(_activity);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(_webView);
        _dialog.setCancelable(false);       // we'll handle keypress events ourselves
        _dialog.show();

        //
        //  Size the dialog
        //

        try
        {
            // Sizes the WebView to 90% of the activity's visible frame, floored: a 1080x1920 frame
            // gives 972x1728. The params are read after setContentView has attached the view; if
            // anything here throws, the trace is printed and the dialog keeps its default size.
            final Rect rect = new Rect();
            final View decorView = _activity.getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);

            ViewGroup.LayoutParams lp = _webView.getLayoutParams();
            lp.width = (int)Math.floor( rect.width() * 0.9 );
            lp.height = (int)Math.floor( rect.height() * 0.9 );
            _webView.setLayoutParams(lp);
        }
        catch (Exception e)     { e.printStackTrace(); }

        //
        //  Handle the back button to cancel
        //

        _dialog.setOnKeyListener(
                new DialogInterface.OnKeyListener()
                {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                    {
                        // Acting only on the key-up of back reports one cancellation per press
                        // instead of one for the down and one for the up.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                        {
                            if (_listener != null) { _listener.onCancelled(); }
                        }
                        // Every key event is consumed, back included, so the dialog never closes
                        // itself and closing is left to dismiss.
                        return true;
                    }
                });

    }


    /**
     * Each field is nulled after teardown, so a second call finds nothing left to do; loading is
     * stopped before the WebView is destroyed.
     */
    public void dismiss()
    {
        if (_dialog != null)    { _dialog.dismiss(); _dialog = null; }
        if (_webView != null)   { _webView.stopLoading(); _webView.destroy(); _webView = null; }
    }


    ///
    ///
    ///


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        try
        {
            // The request-based callback used on newer Android versions; an exception is printed
            // and the false below lets the WebView load the URL itself.
            return handleUrl(request.getUrl().toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The string-based callback used on older Android versions, handled the same way as the
     * request-based overload.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        try
        {
            Logger.d(TAG, "shouldOverrideUrlLoading()");
            return handleUrl( url );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }


    @Override
    public void onPageFinished(WebView view, String url)
    {
        Logger.d(TAG, "onPageFinished( ..., %s )", url);
        super.onPageFinished( view, url );
    }



    ///
    ///  PRIVATE
    ///


    private boolean handleUrl(String url)
    {
        // A null URL is left to the WebView to load.
        if (url == null) return false;

        // the redirect url carries the authorization code and client secret, so it is not logged
        Logger.d(TAG, "handleUrl()");
        // A prefix match, so the redirect URL with any query string appended is intercepted.
        if (url.startsWith(_options.redirectUrl))
        {
            Uri redirectUrlParsed = Uri.parse(url);
            // Only a success parameter equal to "true" builds a credential; any other value
            // reports onError.
            if (redirectUrlParsed.getQueryParameter("success").equals("true"))
            {
                //
                //  Build AppleIDCredential from returned URL
                //
                AppleIDCredential credential = new AppleIDCredential();
                credential.authorizationCode = redirectUrlParsed.getQueryParameter("code");
                credential.clientSecret = redirectUrlParsed.getQueryParameter("client_secret");

                // The check scans the whole URL text, not just parameter names; getQueryParameter
                // returns null when no parameter of that name exists.
                if (url.contains("email"))
                {
                    credential.email = redirectUrlParsed.getQueryParameter("email");
                }

                if (url.contains("first_name"))
                {
                    credential.fullName.givenName = redirectUrlParsed.getQueryParameter("first_name");
                }

                if (url.contains("middle_name"))
                {
                    credential.fullName.middleName = redirectUrlParsed.getQueryParameter("middle_name");
                }

                if (url.contains("last_name"))
                {
                    credential.fullName.familyName = redirectUrlParsed.getQueryParameter("last_name");
                }

                if (url.contains("first_name"))
                {
                    credential.fullName.givenName = redirectUrlParsed.getQueryParameter("first_name");
                }

                // With shouldRetrieveTokens, the credential, options and listener go to
                // AppleAccessTokenTask, started with execute; otherwise the listener gets the
                // credential at once.
                if (_options.shouldRetrieveTokens)
                {
                    AppleAccessTokenTask task = new AppleAccessTokenTask( credential, _options, _listener );
                    task.execute();
                }
                else
                {
                    _listener.onComplete( credential );
                }

                // Only the dialog is closed here; the WebView and the _dialog reference stay until
                // dismiss runs.
                _dialog.dismiss();
            }
            else
            {
                if (_listener != null)
                {
                    _listener.onError();
                }
            }
            // Any navigation to the redirect URL, successful or not, returns true, so the WebView
            // does not load it.
            return true;
        }
        // URLs outside the redirect prefix load normally, which lets the Apple pages navigate
        // among themselves.
        return false;
    }


    private Activity                _activity;
    private AppleSignInOptions      _options;


    /**
     * Created anew by each launch and released by dismiss.
     */
    private WebView     _webView;
    private Dialog      _dialog;

    private AppleSignInWebViewListener  _listener;



}
