/*
 * Exercises SignUpActivity against a fresh local server. Each test fills name, mobile, email,
 * password and confirmation, then clicks sign up. The cases are a new account that can then log
 * in, a mobile already registered, a base URL the server answers with an error, field validation
 * that sends nothing, and the link to login.
 */
package com.talnedex.earnmoneybdwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private HttpServer server;
    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The email is fixed, so each test varies only the fields it is about.
     */
    private void fill(String name, String mobile, String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.nameTxt)).setText(name);
        ((EditText) activity.findViewById(R.id.mobileNoTxt)).setText(mobile);
        ((EditText) activity.findViewById(R.id.emailTxt)).setText("rahim@example.com");
        ((EditText) activity.findViewById(R.id.passwordTxt)).setText(password);
        ((EditText) activity.findViewById(R.id.conPasswordTxt)).setText(confirmation);
        activity.findViewById(R.id.SignUpBtn).performClick();
    }

    @Test
    public void newMobileSignsUpAndOpensLogin() throws Exception {
        fill("Rahim Uddin", "01711000000", "Secret1", "Secret1");

        assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted(activity).getComponent().getClassName());
        assertEquals("User sign up successfully", ShadowToast.getTextOfLatestToast());
        // Logging in with the new credentials proves the server stored the account.
        assertEquals("ok", TestSupport.api().loginUser("key", "01711000000", "Secret1").execute().body().getResponse());
    }

    @Test
    public void registeredMobileIsRefused() throws Exception {
        // Registers the same mobile first under other details, so the screen's sign-up meets a
        // duplicate.
        TestSupport.api().createUser("key", "Karim", "01711000000", "", "Other1", "").execute();

        fill("Rahim Uddin", "01711000000", "Secret1", "Secret1");

        TestSupport.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Your input mobile number is already exists", ShadowToast.getTextOfLatestToast());
        // No screen is started on refusal, so the user stays on the form to change the mobile.
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void serverErrorIsShownAndFreesTheScreen() throws Exception {
        // Appending a path makes every call hit a URL the server answers with an error. ApiClient
        // rebuilds its client because the base URL changed, and the next setUp's startServer
        // resets the property.
        System.setProperty("api.url", System.getProperty("api.url") + "missing/");

        fill("Rahim Uddin", "01711000000", "Secret1", "Secret1");

        TestSupport.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Something error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.load_more).getVisibility());
    }

    @Test
    public void invalidFieldsShowTheirErrorAndSendNothing() {
        // Two faults at once, a digit in the name and a confirmation that differs. One validate
        // pass flags both fields and leaves the valid mobile without an error.
        fill("Rahim 2", "01711000000", "Secret1", "Secret2");

        assertEquals(activity.getString(R.string.err_name), ((EditText) activity.findViewById(R.id.nameTxt)).getError());
        assertEquals(activity.getString(R.string.err_password_confirmation),
                ((EditText) activity.findViewById(R.id.conPasswordTxt)).getError());
        assertNull(((EditText) activity.findViewById(R.id.mobileNoTxt)).getError());
        // The progress view stays hidden because a failed validation stops before any request.
        assertEquals(View.GONE, activity.findViewById(R.id.load_more).getVisibility());
    }

    @Test
    public void loginLinkOpensLogin() {
        activity.findViewById(R.id.loginTxt).performClick();

        assertEquals(LoginActivity.class.getName(), TestSupport.started(activity));
    }
}
