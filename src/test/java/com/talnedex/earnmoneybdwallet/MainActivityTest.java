/*
 * Checks both paths through MainActivity. With empty preferences it forwards to LoginActivity and
 * finishes. With a stored login flag it shows the saved name and points, and its buttons open the
 * quiz menu and the redeem screen.
 */
package com.talnedex.earnmoneybdwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talnedex.earnmoneybdwallet.manager.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherSendsLoggedOutUserToLogin() {
        // Robolectric gives each test fresh preferences, so no login flag is set here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), TestSupport.started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsUserAndOpensQuizMenuAndRedeem() {
        PrefManager prf = new PrefManager(RuntimeEnvironment.getApplication());
        prf.setString("login", "true");
        prf.setString("user_name", "Rahim");
        prf.setString("user_point", "150");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Rahim", ((TextView) main.findViewById(R.id.userNameTv)).getText().toString());
        // contains is used because the label puts a "Points: " prefix before the stored value.
        assertTrue(((TextView) main.findViewById(R.id.userPointTv)).getText().toString().contains("150"));
        main.findViewById(R.id.quizMenuBtn).performClick();
        assertEquals(QuizMenuActivity.class.getName(), TestSupport.started(main));
        // started() pops one intent from a queue, so each click is checked against its own intent,
        // in click order.
        main.findViewById(R.id.redeemBtn).performClick();
        assertEquals(RedeemActivity.class.getName(), TestSupport.started(main));
    }
}
