package com.talnedex.earnmoneybdwallet;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class QuizResultActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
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
        assertEquals("Now points: 135", ((TextView) activity.findViewById(R.id.totalPoint)).getText().toString());
        TestSupport.await(() -> TestSupport.userPoint().equals("235"));
        assertEquals("235", TestSupport.api().loginUser("key", "01711000000", "Secret1").execute().body().getTotalPoint());

        activity.findViewById(R.id.returnHomeBtn).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(activity));
    }
}
