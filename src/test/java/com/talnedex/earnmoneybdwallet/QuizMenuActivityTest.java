/*
 * Clicks each of the four quiz menu entries and checks which activity each one starts. It then
 * selects the action bar's up item and expects the menu to finish.
 */
package com.talnedex.earnmoneybdwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizMenuActivityTest {

    @Test
    public void entriesOpenTheirScreensAndUpGoesBack() {
        QuizMenuActivity menu = Robolectric.buildActivity(QuizMenuActivity.class).setup().get();

        menu.findViewById(R.id.banglaQuiz).performClick();
        // Each started() call pops one intent, so the assertions must follow the order of the
        // clicks.
        assertEquals(BanglaQuiz.class.getName(), TestSupport.started(menu));
        menu.findViewById(R.id.learnAndEarn).performClick();
        assertEquals(LearnAndEarn.class.getName(), TestSupport.started(menu));
        menu.findViewById(R.id.englishQuiz).performClick();
        assertEquals(EnglishQuiz.class.getName(), TestSupport.started(menu));
        menu.findViewById(R.id.generalQuiz).performClick();
        assertEquals(GeneralQuiz.class.getName(), TestSupport.started(menu));

        // clickMenuItem returns true only when the activity handles android.R.id.home. isFinishing
        // then shows that the menu closed itself.
        assertTrue(shadowOf(menu).clickMenuItem(android.R.id.home));
        assertTrue(menu.isFinishing());
    }
}
