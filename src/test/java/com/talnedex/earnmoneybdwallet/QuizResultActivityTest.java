/*
 * Opens QuizResultActivity with right and wrong answer counts for a logged-in user at 100 points.
 * It checks the score and point labels, then waits for the award to reach both the server and the
 * stored user_point. The second test recreates the screen and checks that the points are sent only
 * once.
 */
package com.talnedex.earnmoneybdwallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuizResultActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The server and the preferences both start at 100, so an award of n reads back as 100 +
        // n.
        TestSupport.loggedIn("01711000000", "Secret1", 100);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void earnedPointsReachTheServerAndHomeOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizResultActivity.class)
                .putExtra("RIGHT_ANSWER_COUNT", 7)
                .putExtra("WRONG_ANSWER_COUNT", 13);
        QuizResultActivity activity = Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();

        assertEquals("7 / 20", ((TextView) activity.findViewById(R.id.resultLabel)).getText().toString());
        // The screen shows 135 earned points. The next line waits for user_point to become 235,
        // which is 100 plus 135.
        assertEquals("Now points: 135", ((TextView) activity.findViewById(R.id.totalPoint)).getText().toString());
        TestSupport.await(() -> TestSupport.userPoint().equals("235"));
        // Logging in again reads the server's own total, which shows that the award was stored
        // there too.
        assertEquals("235", TestSupport.api().loginUser("key", "01711000000", "Secret1").execute().body().getTotalPoint());

        activity.findViewById(R.id.returnHomeBtn).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(activity));
    }

    @Test
    public void recreatingTheScreenSendsThePointsOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizResultActivity.class)
                .putExtra("RIGHT_ANSWER_COUNT", 2)
                .putExtra("WRONG_ANSWER_COUNT", 0);
        ActivityController<QuizResultActivity> controller = Robolectric.buildActivity(QuizResultActivity.class, intent).setup();
        // With 2 right and none wrong the award is 20. Reading 120 shows the first send finished
        // before the screen is recreated.
        TestSupport.await(() -> TestSupport.userPoint().equals("120"));

        // recreate destroys the activity and rebuilds it from the same intent, the case in which a
        // second send could happen.
        controller.recreate();
        // The sleep gives any second request time to reach the server, and idle runs its callback,
        // before the totals are read.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();

        assertEquals("Now points: 20", ((TextView) controller.get().findViewById(R.id.totalPoint)).getText().toString());
        // The total is still 120, not 140: the rebuilt screen shows the award but did not send it
        // again.
        assertEquals("120", TestSupport.api().loginUser("key", "01711000000", "Secret1").execute().body().getTotalPoint());
    }
}
