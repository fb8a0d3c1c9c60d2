/*
 * Exercises the Facebook API extension context against a local com.sun HttpServer that the
 * Facebook SDK reaches through FacebookSdk.GRAPH_URL_PROPERTY, so each Graph call is recorded in
 * requests. setUp builds an AIRAppEntry host and a fresh context with v set to true, and tearDown
 * disposes the extension, logs out and stops the server. Flows that open a screen for a result are
 * completed by answer, which runs that screen and returns its result to the host. Outcomes are
 * read as event names followed by JSON from Host.lastEvent and Host.events, and as log lines from
 * Host.logs.
 */
package com.elsarix.extension.facebookapi;

import static air.com.wizits.buddies.Host.lastEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.EditText;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.controller.FacebookAPIController;
import com.elsarix.extension.facebookapi.controller.share.ShareContent;
import com.elsarix.extension.facebookapi.controller.share.ShareOpenGraphActionContent;
import com.elsarix.extension.facebookapi.controller.share.SharePhotoContent;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import air.com.wizits.buddies.AIRAppEntry;
import air.com.wizits.buddies.Host;

@RunWith(RobolectricTestRunner.class)
public class FacebookAPIContextTest
{
    /**
     * One entry per handled request in arrival order, as method, path, raw query and body joined
     * by spaces; a request with no query shows the word null there. The server thread appends
     * while tests poll it through Host.await.
     */
    private final List<String> requests = new ArrayList<String>();
    private ActivityController<AIRAppEntry> host;
    /**
     * Kept for the whole test so start and tearDown can dispose the previous context before
     * another is made.
     */
    private FacebookAPIExtension extension = new FacebookAPIExtension();
    private FacebookAPIContext context;
    private HttpServer graph;

    @Before
    public void setUp() throws Exception
    {
        // Uses start so setUp and the tests that restart with their own Intent share one
        // construction path.
        start( new Intent() );
        // Port 0 lets the system pick a free port; the chosen one is read back from getAddress
        // when the Graph URL property is set.
        graph = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        graph.createContext( "/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add( exchange.getRequestMethod() + " " + path + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String( exchange.getRequestBody().readAllBytes() ) );
            // The path suffix picks the reply: /list gives a JSON array, /fail a JSON error object
            // with status 400, /feed a post id, and any other path {"id":"42"}, so GET /v3.2/me is
            // answered with {"id":"42"}.
            String body = path.endsWith( "/list" ) ? "[1,2]" : path.endsWith( "/fail" ) ? "{\"error\":{\"code\":190,\"message\":\"Bad token\"}}"
                    : path.endsWith( "/feed" ) ? "{\"id\":\"post-1\"}" : "{\"id\":\"42\"}";
            // The declared length is the character count, which equals the byte count for these
            // ASCII bodies.
            exchange.sendResponseHeaders( path.endsWith( "/fail" ) ? 400 : 200, body.length() );
            // Closing the response body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) { out.write( body.getBytes() ); }
        } );
        graph.start();
        // tearDown clears this property so the next test does not inherit this port.
        System.setProperty( FacebookSdk.GRAPH_URL_PROPERTY, "http://127.0.0.1:" + graph.getAddress().getPort() );
    }

    @After
    public void tearDown()
    {
        extension.dispose();
        // LoginManager is a shared instance, so logging out keeps a session opened here from
        // carrying into the next test.
        LoginManager.getInstance().logOut();
        graph.stop( 0 );
        System.clearProperty( FacebookSdk.GRAPH_URL_PROPERTY );
    }

    /**
     * Replaces both host and context; v starts true in every test, and only
     * functionsDoNothingBehindTheLicence sets it back to false.
     */
    private void start( Intent intent )
    {
        extension.dispose();
        // setup drives the activity through create, start and resume before the context is
        // created.
        host = Robolectric.buildActivity( AIRAppEntry.class, intent ).setup();
        context = (FacebookAPIContext) extension.createContext( "" );
        context.v = true;
    }

    /**
     * Always targets the context that start built last, so calls made after a restart reach the
     * new one.
     */
    private FREObject call( String name, Object... args ) throws Exception
    {
        return Host.call( context, name, args );
    }

    /** Types into the stand-in screen the host started, taps OK (or Cancel) and hands its result back to the host. */
    @SuppressWarnings("unchecked")
    private void answer( String typed, boolean ok ) throws Exception
    {
        // Taking the next activity started for result removes it from the queue, so each answer
        // handles one screen and must follow a call that opened one.
        Intent request = shadowOf( host.get() ).getNextStartedActivityForResult().intent;
        // The screen class is loaded by the name in the request's component and built with that
        // same Intent, so it sees the extras the controller put there.
        Activity screen = Robolectric.buildActivity( (Class<Activity>) Class.forName( request.getComponent().getClassName() ), request ).setup().get();
        // null leaves the input field untouched; an empty string is still typed, which the tests
        // use to provoke the Nothing was entered error.
        if (typed != null) ((EditText) screen.findViewById( android.R.id.input )).setText( typed );
        // android.R.id.button1 is the positive dialog button and button2 the negative one.
        screen.findViewById( ok ? android.R.id.button1 : android.R.id.button2 ).performClick();
        // The host activity receives the screen's result code and intent against the original
        // request, so its result handling sees the screen's outcome.
        shadowOf( host.get() ).receiveResult( request, shadowOf( screen ).getResultCode(), shadowOf( screen ).getResultIntent() );
    }

    /**
     * Arguments come in key/value pairs. A FREObject value is set as it is, and any other value is
     * cast to String, so numbers must be wrapped first. For example, object("path", "me") gives an
     * Object whose path is "me".
     */
    private static FREObject object( Object... keysAndValues ) throws Exception
    {
        FREObject object = FREObject.newObject( "Object", null );
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            Object value = keysAndValues[i + 1];
            object.setProperty( (String) keysAndValues[i], value instanceof FREObject ? (FREObject) value : FREObject.newObject( (String) value ) );
        }
        return object;
    }

    /**
     * array() with no arguments gives an empty array, used where a request asks for no fields.
     */
    private static FREArray array( String... values ) throws Exception
    {
        FREArray array = FREArray.newArray( values.length );
        for (int i = 0; i < values.length; i++) array.setObjectAt( i, FREObject.newObject( values[i] ) );
        return array;
    }

    @Test
    public void functionsDoNothingBehindTheLicence() throws Exception
    {
        // With v false each call answers its default: false for the support check and an empty
        // string where a request id would be.
        context.v = false;
        assertFalse( call( "appEvents_isSupported" ).getAsBool() );
        assertEquals( "", call( "graphAPI_makeRequest", object( "path", "me" ) ).getAsString() );
    }

    @Test
    public void appEventsAreQueuedWithTheUserAndFlushed() throws Exception
    {
        assertTrue( call( "appEvents_isSupported" ).getAsBool() );
        assertTrue( call( "appEvents_setAppVersion", "15.330.4" ).getAsBool() );
        assertTrue( call( "appEvents_setFlushBehaviour", "explicit" ).getAsBool() );
        assertTrue( call( "appEvents_setFlushBehaviour", "auto" ).getAsBool() );
        // An unknown behaviour name answers false and adds no flushBehavior line, as the log list
        // below shows.
        assertFalse( call( "appEvents_setFlushBehaviour", "sometimes" ).getAsBool() );

        call( "appEvents_setUserID", "player-7" );
        assertTrue( call( "appEvents_logEvent", "{\"eventName\":\"level\",\"valueToSum\":2,\"parameters\":{\"n\":\"3\"}}" ).getAsBool() );
        // An empty user id and clearUserID both give user=null on later events.
        call( "appEvents_setUserID", "" );
        call( "appEvents_logEvent", "{\"eventName\":\"start\",\"valueToSum\":0,\"parameters\":{}}" );
        call( "appEvents_setUserID", "player-8" );
        call( "appEvents_clearUserID" );
        // A purchase is logged as fb_mobile_purchase with the currency under fb_currency, so EUR
        // 1.5 becomes fb_mobile_purchase 1.5 {fb_currency=EUR}.
        call( "appEvents_logPurchase", "{\"currency\":\"EUR\",\"purchaseAmount\":1.5,\"parameters\":{}}" );
        // An event without valueToSum makes the call answer null and dispatch extension:error; it
        // never reaches the log.
        assertNull( call( "appEvents_logEvent", "{\"eventName\":\"no value\"}" ) );
        assertTrue( lastEvent().startsWith( "extension:error " ) );
        // The flush line lists every queued event in logging order, each with the user that was
        // set when it was logged.
        call( "appEvents_flush" );
        assertEquals( Arrays.asList( "flushBehavior EXPLICIT_ONLY", "flushBehavior AUTO",
                "event level 2.0 {n=3} user=player-7", "event start user=null", "event fb_mobile_purchase 1.5 {fb_currency=EUR} user=null",
                "flush [level 2.0 {n=3} user=player-7, start user=null, fb_mobile_purchase 1.5 {fb_currency=EUR} user=null]" ),
                Host.logs( AppEventsLogger.TAG ) );

        call( "appEvents_setUserID", "player-9" );
        // Built by hand because it mixes a String and a Number, which the array helper cannot
        // hold.
        FREArray values = FREArray.newArray( 2 );
        values.setObjectAt( 0, FREObject.newObject( "gold" ) );
        values.setObjectAt( 1, FREObject.newObject( 12.5 ) );
        assertTrue( call( "appEvents_setUserProperties", object( "keys", array( "tier", "coins" ), "values", values ) ).getAsBool() );
        // The properties request reaches the server asynchronously, so the test waits until it is
        // recorded.
        Host.await( () -> requests.size() == 1 );
        // The properties travel in the POST body, which is why the raw query prints as null; the
        // order of pairs in the body is not fixed, so each pair is checked on its own.
        assertTrue( requests.get( 0 ), requests.get( 0 ).matches( "POST /v3.2/user_properties null .*coins=12.5.*" )
                && requests.get( 0 ).contains( "tier=gold" ) && requests.get( 0 ).contains( "user_unique_id=player-9" ) );
    }

    @Test
    public void graphRequestsAnswerTheirIdThenAResultOrAnError() throws Exception
    {
        assertTrue( call( "graphAPI_isSupported" ).getAsBool() );
        // makeRequest answers an id at once; the result arrives later in an event that carries
        // that id.
        String id = call( "graphAPI_makeRequest", object( "path", "me", "method", "GET", "fields", array( "id", "name" ),
                "params", object(), "paramsJSON", "{\"limit\":5}" ) ).getAsString();
        Host.await( () -> lastEvent().startsWith( "facebookapi:graphapirequest:complete" ) );
        assertEquals( "facebookapi:graphapirequest:complete {\"requestId\":\"" + id + "\",\"result\":{\"id\":\"42\"}}", lastEvent() );
        // Fields are joined by a comma (encoded as %2C) and merged with paramsJSON into the query
        // in either order; a GET sends an empty body, hence the trailing space.
        assertTrue( requests.get( 0 ), requests.get( 0 ).matches( "GET /v3.2/me (limit=5&fields=id%2Cname|fields=id%2Cname&limit=5) " ) );

        String list = call( "graphAPI_makeRequest", object( "path", "list", "method", "GET", "fields", array() ) ).getAsString();
        Host.await( () -> lastEvent().contains( list ) );
        // A top-level JSON array from the server is passed through unchanged as the result.
        assertEquals( "facebookapi:graphapirequest:complete {\"requestId\":\"" + list + "\",\"result\":[1,2]}", lastEvent() );

        String failed = call( "graphAPI_makeRequest", object( "path", "fail", "method", "DELETE", "fields", array() ) ).getAsString();
        Host.await( () -> lastEvent().contains( failed ) );
        // The 400 reply's error object becomes an error event with the server's code and message
        // in place of a result.
        assertEquals( "facebookapi:graphapirequest:error {\"requestId\":\"" + failed + "\",\"errorCode\":190,\"message\":\"Bad token\"}", lastEvent() );
        // Index 2 is the third request, made with DELETE.
        assertTrue( requests.get( 2 ).startsWith( "DELETE /v3.2/fail" ) );

        // Each paramsJSON value goes into the query as text: booleans and numbers as written and
        // the nested object as its JSON, URL-encoded as the next assertion checks.
        call( "graphAPI_makeRequest", object( "path", "me", "method", "GET", "fields", array(), "params", object(),
                "paramsJSON", "{\"debug\":true,\"since\":1700000000000,\"filter\":{\"a\":1}}" ) );
        Host.await( () -> requests.size() == 4 );
        String sent = requests.get( 3 );
        assertTrue( sent, sent.contains( "debug=true" ) && sent.contains( "since=1700000000000" ) && sent.contains( "filter=%7B%22a%22%3A1%7D" ) );

        call( "graphAPI_makeRequest", object( "path", "me", "method", "GET", "fields", array() ) );
        // After dispose the in-flight request still reaches the server, but no event may follow;
        // the sleep and idle give a late callback time to run before the event count is compared.
        int events = Host.events().size();
        extension.dispose();
        Host.await( () -> requests.size() == 5 );
        Thread.sleep( 300 );
        Host.idle();
        assertEquals( events, Host.events().size() );
    }

    @Test
    public void gameRequestsAnswerCompletedCancelledOrError() throws Exception
    {
        assertTrue( call( "gameRequest_canShow" ).getAsBool() );
        // Recipients given in the request come back unchanged; without them the typed text is
        // used, so "33, 44" is reported as ["33","44"].
        FREObject request = object( "message", "Play with me", "recipients", array( "11", "22" ), "actionType", "ActionTypeSend",
                "filters", "FilterTypeAppUsers", "title", "Buddies", "data", "d", "objectId", "o" );
        assertTrue( call( "gameRequest_show", request ).getAsBool() );
        answer( "anyone", true );
        assertTrue( lastEvent(), lastEvent().matches( "facebookapi:gamerequest:dialog:completed \\{\"requestId\":\"[-0-9a-f]+\",\"recipients\":\\[\"11\",\"22\"\\]}" ) );
        call( "gameRequest_show", object( "message", "Play" ) );
        answer( "33, 44", true );
        assertTrue( lastEvent(), lastEvent().endsWith( "\"recipients\":[\"33\",\"44\"]}" ) );
        call( "gameRequest_show", request );
        answer( null, false );
        // Cancel gives a cancelled event with an empty payload, hence the trailing space, while OK
        // on empty input gives error code -1.
        assertEquals( "facebookapi:gamerequest:dialog:cancelled ", lastEvent() );
        call( "gameRequest_show", request );
        answer( "", true );
        assertEquals( "facebookapi:gamerequest:dialog:error {\"errorCode\":-1,\"message\":\"Nothing was entered\"}", lastEvent() );

        // App invites report no support and refuse to show even with full arguments.
        assertFalse( call( "appInvite_canShow" ).getAsBool() );
        assertFalse( call( "appInvite_show", object( "appLinkUrl", "https://x", "destination", "messenger" ) ).getAsBool() );
    }

    @Test
    public void appLinksInboundDeferredAndReferer() throws Exception
    {
        Bundle referer = new Bundle();
        referer.putString( "url", "https://example.com/back" );
        Bundle appLink = new Bundle();
        appLink.putString( "target_url", "https://example.com/invite" );
        appLink.putBundle( "referer_app_link", referer );
        // The al_applink_data bundle on the launch intent is what initialise reports as an applink
        // event with the target URL and a dataJSON string.
        start( new Intent( Intent.ACTION_VIEW ).putExtra( "al_applink_data", appLink ) );
        assertTrue( context.controller().initialise( "app-1" ) );
        String event = lastEvent();
        // Slashes in the JSON payload arrive escaped as \/.
        assertTrue( event, event.startsWith( "facebookapi:applink {\"targetUrl\":\"https:\\/\\/example.com\\/invite\",\"dataJSON\":" ) );

        // The payload after the first space is parsed, and its dataJSON is passed back unchanged,
        // so openReferer opens the referer_app_link url inside it.
        String dataJSON = new org.json.JSONObject( event.substring( event.indexOf( ' ' ) + 1 ) ).getString( "dataJSON" );
        assertTrue( call( "appLinks_openReferer", object( "dataJSON", dataJSON ) ).getAsBool() );
        assertEquals( "https://example.com/back", shadowOf( host.get() ).getNextStartedActivity().getDataString() );
        // Data without a referer_app_link answers false.
        assertFalse( call( "appLinks_openReferer", object( "dataJSON", "{\"target_url\":\"x\"}" ) ).getAsBool() );

        assertTrue( call( "appLinks_fetchDeferredAppLink" ).getAsBool() );
        assertEquals( "facebookapi:applink:fetch:complete {}", lastEvent() );
        // After a restart with a plain intent there is no app link data, so activateApp dispatches
        // no event.
        start( new Intent() );
        int events = Host.events().size();
        context.controller().activateApp( "app-1" );
        assertEquals( events, Host.events().size() );
    }

    @Test
    public void accountKitSetsUpLogsInByPhoneOrEmailAndAnswersTheAccount() throws Exception
    {
        assertTrue( call( "accountKit_isSupported" ).getAsBool() );
        // Logging in before setup is refused.
        assertFalse( call( "accountKit_loginWithEmail", "a@b.c" ).getAsBool() );
        // The setup argument picks the login answer: accessToken gives an access token event here,
        // and the later authorisationCode setup gives a code event.
        assertTrue( call( "accountKit_setup", "accessToken" ).getAsBool() );
        assertEquals( "accountKit:setupComplete {}", lastEvent() );
        assertTrue( call( "accountKit_getAccountInfo" ).getAsBool() );
        // Before any login the request still answers true but reports error code 1.
        assertEquals( "accountKit:accountInfo:error {\"errorCode\":1,\"message\":\"The login is not valid\"}", lastEvent() );

        assertTrue( call( "accountKit_loginWithPhone", "44", "7700900123" ).getAsBool() );
        answer( null, true );
        assertTrue( lastEvent(), lastEvent().startsWith( "accountKit:login:accessToken {\"accessToken\":" ) );
        // A second phone login while logged in is refused.
        assertFalse( call( "accountKit_loginWithPhone", "44", "7700900123" ).getAsBool() );
        call( "accountKit_getAccountInfo" );
        // The phone number is the country code and number joined after a plus, so 44 and
        // 7700900123 give +447700900123.
        assertTrue( lastEvent(), lastEvent().matches( "accountKit:accountInfo \\{\"accountId\":\"[-0-9a-f]+\",\"phoneNumber\":\"\\+447700900123\"}" ) );
        assertTrue( call( "accountKit_logout" ).getAsBool() );

        // Although setup answers false here, the next email login answers with an authorisation
        // code.
        assertFalse( call( "accountKit_setup", "authorisationCode" ).getAsBool() );
        call( "accountKit_loginWithEmail", "a@b.c" );
        answer( null, true );
        assertTrue( lastEvent(), lastEvent().matches( "accountKit:login:authorisationCode \\{\"code\":\"[-0-9a-f]+\"}" ) );
        call( "accountKit_loginWithEmail", "a@b.c" );
        answer( null, false );
        assertEquals( "accountKit:cancelled {}", lastEvent() );
        // A null email still opens the login screen; submitting it empty gives error code 2.
        call( "accountKit_loginWithEmail", (Object) null );
        answer( "", true );
        assertEquals( "accountKit:error {\"errorCode\":2,\"message\":\"Nothing was entered\"}", lastEvent() );
    }

    @Test
    public void sessionOpensAsksForMorePermissionsAndCloses() throws Exception
    {
        FacebookAPIController controller = context.controller();
        // initialise rejects a null app id.
        assertFalse( controller.initialise( null ) );
        assertTrue( controller.initialise( "app-1" ) );
        assertFalse( controller.isSessionOpen() );
        assertEquals( "", controller.getCurrentUserID() );

        // Each behaviour name maps to a LoginManager behaviour: native_with_fallback and
        // system_account both to NATIVE_WITH_FALLBACK, and browser to WEB_ONLY. Passing true logs
        // read permissions, and cancelling gives a cancelled event each time.
        for (String behaviour : new String[] { "native_with_fallback", "browser", "system_account" })
        {
            assertTrue( controller.createSession( new String[] { "email" }, true, behaviour ) );
            answer( null, false );
            assertEquals( "facebookapi:session:open:cancelled {}", lastEvent() );
        }
        assertEquals( Arrays.asList( "logIn read [email] NATIVE_WITH_FALLBACK", "logIn read [email] WEB_ONLY",
                "logIn read [email] NATIVE_WITH_FALLBACK" ), Host.logs( "LoginManager" ) );
        controller.createSession( new String[] { "email" }, false, "browser" );
        answer( "", true );
        assertEquals( "facebookapi:session:open:error {\"errorCode\":-1,\"message\":\"Nothing was entered\"}", lastEvent() );

        controller.createSession( new String[] { "email" }, true, "browser" );
        // The typed text becomes the session's user id, and two events follow: session:opened with
        // the token details, then session:info with the profile id.
        answer( "user-1", true );
        List<String> events = Host.events();
        assertTrue( events.get( events.size() - 2 ), events.get( events.size() - 2 ).matches(
                "facebookapi:session:opened \\{\"accessToken\":\"[-0-9a-f]+\",\"userId\":\"user-1\",\"permissions\":\\[\"email\"],\"expirationTimestamp\":\\d+}" ) );
        assertTrue( lastEvent(), lastEvent().startsWith( "facebookapi:session:info {\"accessToken\":" ) && lastEvent().endsWith( "\"profileId\":\"user-1\"}" ) );
        assertTrue( controller.isSessionOpen() );
        assertEquals( "user-1", controller.getCurrentUserID() );
        // A second createSession while a session is open is refused.
        assertFalse( controller.createSession( new String[] { "email" }, true, "browser" ) );

        assertTrue( controller.requestPermissions( new String[] { "publish_actions" }, false, "browser" ) );
        answer( null, true );
        assertTrue( lastEvent(), lastEvent().startsWith( "facebookapi:permissions:request:completed" ) );
        // Granted permissions join the token's existing ones, so email plus publish_actions gives
        // 2.
        assertEquals( 2, controller.getAccessToken().getPermissions().size() );
        controller.requestPermissions( new String[] { "user_friends" }, true, "browser" );
        answer( null, false );
        assertTrue( lastEvent().startsWith( "facebookapi:permissions:request:cancelled" ) );

        assertTrue( controller.activateApp( "app-1" ) );
        // deactivateApp rejects a null app id.
        assertFalse( controller.deactivateApp( null ) );
        assertTrue( controller.deactivateApp( "app-1" ) );
        assertTrue( Host.logs( AppEventsLogger.TAG ).containsAll( Arrays.asList( "activateApp app-1", "deactivateApp app-1" ) ) );
        assertFalse( controller.isFacebookAppInstalled() );
        // Installing a package named com.facebook.katana in the shadow package manager is what
        // isFacebookAppInstalled detects.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf( host.get().getPackageManager() ).installPackage( facebook );
        assertTrue( controller.isFacebookAppInstalled() );

        // closeSession(true) dispatches session:closed with an empty object and leaves no open
        // session.
        assertTrue( controller.closeSession( true ) );
        assertEquals( "facebookapi:session:closed {}", lastEvent() );
        assertFalse( controller.isSessionOpen() );
    }

    /**
     * Fills every field any share type might read, so one object serves every type and only
     * contentType differs between calls.
     */
    private static ShareContent content( String type )
    {
        ShareContent content = new ShareContent();
        content.contentType = type;
        content.contentUrl = "https://example.com/buddies";
        content.imageUrls = Arrays.asList( "/sdcard/a.png" );
        content.videoUrl = "/sdcard/v.mp4";
        content.videoUrls = Arrays.asList( "/sdcard/v.mp4" );
        content.action = new ShareOpenGraphActionContent();
        content.action.actionType = "games.celebrate";
        content.action.objectName = "victory";
        content.action.object = new ShareOpenGraphActionContent.ObjectContent();
        content.action.photos.add( new SharePhotoContent() );
        return content;
    }

    @Test
    public void shareApiPostsEachContentTypeAndMessagesGoThroughTheDialog() throws Exception
    {
        FacebookAPIController controller = context.controller();
        // Before initialise and login, sharing a known type fails with a shareapi error event; the
        // unknown type story also answers false.
        assertFalse( controller.shareAPI().share( content( "link_content" ) ) );
        assertEquals( "facebookapi:shareapi:error {\"errorCode\":-1,\"message\":\"Cannot share this content\"}", lastEvent() );
        assertFalse( controller.shareAPI().share( content( "story" ) ) );

        controller.initialise( "app-1" );
        controller.createSession( new String[] { "publish_actions" }, false, "browser" );
        answer( "user-1", true );
        // With a session open, each type is posted to /v3.2/me/feed with the access token in the
        // body, and the server's post-1 comes back in the completed event.
        for (String type : new String[] { "link_content", "photo_content", "video_content", "media_content", "openGraph_content" })
        {
            int before = requests.size();
            assertTrue( type, controller.shareAPI().share( content( type ) ) );
            Host.await( () -> requests.size() > before && lastEvent().startsWith( "facebookapi:shareapi:" ) );
            assertEquals( "facebookapi:shareapi:completed {\"postId\":\"post-1\"}", lastEvent() );
            assertTrue( requests.get( before ).startsWith( "POST /v3.2/me/feed null access_token=" ) );
            // Clearing the events stops the previous type's completion from satisfying the next
            // wait.
            Host.events().clear();
        }

        // The message dialog accepts media_content but not openGraph_content or an unknown type,
        // and showing an unaccepted type answers false.
        assertTrue( controller.messageDialog().canShow( "media_content" ) );
        assertFalse( controller.messageDialog().canShow( "openGraph_content" ) );
        assertFalse( controller.messageDialog().canShow( "story" ) );
        assertFalse( controller.messageDialog().show( content( "openGraph_content" ) ) );
        assertTrue( controller.messageDialog().show( content( "photo_content" ) ) );
        answer( "Look!", true );
        // The completed dialog reports a hex-and-dash post id, not the server's post-1.
        assertTrue( lastEvent(), lastEvent().matches( "facebookapi:message:dialog:completed \\{\"postId\":\"[-0-9a-f]+\"}" ) );
        controller.messageDialog().show( content( "link_content" ) );
        answer( null, false );
        assertEquals( "facebookapi:message:dialog:cancelled ", lastEvent() );
    }
}
