/*
 * Drives LoginActivity through Robolectric against a local HTTP server that is started fresh for
 * each test and loaded with one account holding 40 points. Each test types into the mobile and
 * password fields and clicks login. It then pumps the main looper until the asynchronous reply
 * lands, and checks the screen started, the toast shown and the values PrefManager saved.
 */
package com.talnedex.earnmoneybdwallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.talnedex.earnmoneybdwallet.manager.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private HttpServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.api().createUser("key", "Rahim", "01711000000", "rahim@example.com", "Secret1", "").execute();
        // userPoint adds to the new account, taking its server total to 40. The successful login
        // must copy that total into user_point.
        TestSupport.api().userPoint("key", "01711000000", "Secret1", "40").execute();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void logIn(String mobile, String password) {
        ((EditText) activity.findViewById(R.id.mobileExt)).setText(mobile);
        ((EditText) activity.findViewById(R.id.passwordExt)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void rightPasswordStoresUserAndOpensHome() throws Exception {
        logIn("01711000000", "Secret1");

        // awaitStarted polls until the login callback, posted to the main thread, has started the
        // next screen.
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(activity).getComponent().getClassName());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        PrefManager prf = new PrefManager(activity);
        assertEquals("true", prf.getString("login"));
        assertEquals("Rahim", prf.getString("user_name"));
        assertEquals("rahim@example.com", prf.getString("user_email"));
        assertEquals("Secret1", prf.getString("user_password"));
        assertEquals("40", prf.getString("user_point"));
    }

    @Test
    public void failuresAreToldAndInvalidInputIsNotSent() throws Exception {
        logIn("01711000000", "Wrong1");
        // Waits on the toast count rather than a fixed delay. The first toast comes from the
        // rejected password.
        TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Your input mobile number & password is incorrect", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the next request fails at the connection. The activity reports
        // this with a different toast from a wrong password.
        server.stop(0);
        logIn("01711000000", "Secret1");
        TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());

        // A mobile containing letters fails validation before any request: the field shows its
        // error, the progress view stays hidden and no login flag is saved.
        logIn("0171abc", "Secret1");
        EditText mobile = activity.findViewById(R.id.mobileExt);
        assertEquals(activity.getString(R.string.err_tel), mobile.getError());
        assertEquals(View.GONE, activity.findViewById(R.id.load_more).getVisibility());
        assertEquals("", new PrefManager(activity).getString("login"));
    }

    @Test
    public void signUpLinkOpensSignUp() {
        // The link starts its screen synchronously, so started() reads the intent without polling.
        activity.findViewById(R.id.signUpTxt).performClick();

        assertEquals(SignUpActivity.class.getName(), TestSupport.started(activity));
    }
}
