/*
 * Drives RedeemActivity for a logged-in user holding 1500 points on both the server and the
 * device, filling the payment number and the amount and clicking withdraw. An accepted withdrawal
 * must lower both totals and return home. An amount over the total, or one that fails field
 * validation, must change nothing. A rejected account must leave the server total unchanged and
 * hide the progress view.
 */
package com.talnedex.earnmoneybdwallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
public class RedeemActivityTest {

    private HttpServer server;
    private RedeemActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.loggedIn("01711000000", "Secret1", 1500);
        activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void withdraw(String points) {
        ((EditText) activity.findViewById(R.id.paymentEtx)).setText("01899000000");
        ((EditText) activity.findViewById(R.id.amountEtx)).setText(points);
        activity.findViewById(R.id.withdrawBtn).performClick();
    }

    /**
     * Logs in again to read the server's own total, separate from the value the device stored.
     */
    private int serverTotal() throws Exception {
        return Integer.parseInt(TestSupport.api().loginUser("key", "01711000000", "Secret1").execute().body().getTotalPoint());
    }

    @Test
    public void withdrawalWithinTotalIsTakenOffAndHomeOpens() throws Exception {
        assertEquals("Your Total Point: 1500", ((TextView) activity.findViewById(R.id.totalPointTv)).getText().toString());

        withdraw("1000");

        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(activity).getComponent().getClassName());
        assertEquals("Withdraw request of 1000 points to bKash sent", ShadowToast.getTextOfLatestToast());
        // 1500 minus 1000 leaves 500, both in the preferences and on the server.
        assertEquals("500", TestSupport.userPoint());
        assertEquals(500, serverTotal());
    }

    @Test
    public void overTheTotalOrTooShortIsRefused() throws Exception {
        // 2000 exceeds the 1500 total. The refusal toast quotes the current total.
        withdraw("2000");
        TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Your point not enough: you have 1500 points", ShadowToast.getTextOfLatestToast());

        // 999 fails the amount field's validation, so no request is sent and the progress view
        // stays hidden, while 1000 passed above.
        withdraw("999");
        EditText amount = activity.findViewById(R.id.amountEtx);
        assertEquals(activity.getString(R.string.err_amount), amount.getError());
        assertEquals(View.GONE, activity.findViewById(R.id.load_more).getVisibility());
        // Neither refused attempt changed the server total.
        assertEquals(1500, serverTotal());
    }

    @Test
    public void refusedAccountIsShownAndFreesTheScreen() throws Exception {
        // With a different stored password the withdraw request carries credentials the server no
        // longer accepts, so the account is refused.
        new PrefManager(activity).setString("user_password", "Changed1");

        withdraw("1000");

        TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Something error", ShadowToast.getTextOfLatestToast());
        // The progress view is hidden again after the error, which leaves the screen usable.
        assertEquals(View.GONE, activity.findViewById(R.id.load_more).getVisibility());
        assertEquals(1500, serverTotal());
    }
}
