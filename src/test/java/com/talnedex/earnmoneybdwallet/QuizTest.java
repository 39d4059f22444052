/*
 * Plays the quiz screens through Robolectric, reading their quizData and quizArray fields directly
 * so each test knows the right answer to whatever question is shown. play runs twenty rounds. Each
 * round checks the counter and the four shown options against the question's data row, waits out
 * the countdown, clicks a right or wrong option in turn, checks the feedback dialog and presses
 * OK. After the last round, play checks the result intent. LearnAndEarn has only a NEXT button, so
 * it gets its own loop.
 */
package com.talnedex.earnmoneybdwallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Plays each quiz through to its result, answering every other question right. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The four option buttons. The loops below scan them for the one whose text matches.
     */
    private static final int[] ANSWERS = {R.id.answerBtn1, R.id.answerBtn2, R.id.answerBtn3, R.id.answerBtn4};

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The buttons stay disabled through the ten-second countdown, and only through it. */
    private static void waitOut(Activity activity, int... buttons) {
        // idleFor advances the main looper's virtual clock without real waiting. A countdown that
        // ends a second early fails the checks after nine seconds, and one that ends late fails
        // the checks after ten.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(text(activity, R.id.countDownLabel).startsWith("WAIT : "));
        for (int id : buttons) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : buttons) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    /** Plays twenty questions; questions may repeat only where the quiz's data repeats them. */
    private static void play(Activity activity, String[][] data, boolean uniqueQuestions) {
        Set<String> asked = new HashSet<>();
        for (int count = 1; count <= 20; count++) {
            assertEquals("Questions : " + count + " / 20", text(activity, R.id.countLabel));
            String question = text(activity, R.id.questionLabel);
            // add returns false on a repeat, which fails only when uniqueQuestions is true; the
            // BanglaQuiz run passes false.
            assertTrue("asked again: " + question, asked.add(question) || !uniqueQuestions);
            // Finds the row whose first cell is the shown question; get throws if the question is
            // not in the data. In each row the right answer is at index 1 and the other options
            // follow it.
            String[] row = Arrays.stream(data).filter(r -> r[0].equals(question)).findFirst().get();
            Set<String> shown = new HashSet<>();
            for (int id : ANSWERS) {
                shown.add(text(activity, id));
            }
            // Sets ignore order, so the options may be shuffled across the buttons but must be
            // exactly cells 1 to 4.
            assertEquals(new HashSet<>(Arrays.asList(row).subList(1, 5)), shown);
            waitOut(activity, ANSWERS);

            // Even rounds answer right and odd rounds answer wrong, so twenty rounds give ten of
            // each, as assertResult(activity, 10, 10) expects.
            boolean right = count % 2 == 0;
            for (int id : ANSWERS) {
                // Clicks the first button whose match with the right answer equals the wanted
                // outcome: the right button, or else the first wrong one.
                if (text(activity, id).equals(row[1]) == right) {
                    activity.findViewById(id).performClick();
                    break;
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(right ? "Correct!" : "Wrong!", title(dialog));
            assertEquals("Answer: " + row[1], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            pressOk();
        }
        assertResult(activity, 10, 10);
    }

    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the activity act on OK, by showing the next question or starting the result
        // screen, before the next assertion runs.
        shadowOf(getMainLooper()).idle();
    }

    private static String title(Dialog dialog) {
        // AppCompat's AlertDialog keeps its title in the appcompat alertTitle view, not under a
        // framework id.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void assertResult(Activity activity, int right, int wrong) {
        // getNextStartedActivity pops the queued intent. If nothing started it returns null, and
        // the getComponent call then fails the test.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(right, result.getIntExtra("RIGHT_ANSWER_COUNT", -1));
        assertEquals(wrong, result.getIntExtra("WRONG_ANSWER_COUNT", -1));
    }

    @Test
    public void banglaQuiz() {
        BanglaQuiz quiz = Robolectric.buildActivity(BanglaQuiz.class).setup().get();
        play(quiz, quiz.quizData, false);
    }

    @Test
    public void banglaQuizScoresTheRightSentenceAndTheCuckooAsCorrect() {
        BanglaQuiz quiz = Robolectric.buildActivity(BanglaQuiz.class).setup().get();
        Map<String, String> answers = new HashMap<>();
        answers.put("কোন বাক্যটি শুদ্ধ?", "আপনি সপরিবারে আমন্ত্রিত।");
        answers.put("‘অন্যপুষ্ট’ কোন পাখিকে বলা হয়?", "কোকিল");
        // After the swap, quizArray holds only the two chosen rows, so they become the questions
        // still to come. The question already on screen is answered with whatever button 1 shows.
        quiz.quizArray.clear();
        for (String[] row : quiz.quizData) {
            if (answers.containsKey(row[0])) {
                quiz.quizArray.add(new ArrayList<>(Arrays.asList(row)));
            }
        }
        waitOut(quiz, ANSWERS);
        // Answering the question shown before the swap, right or wrong, opens a dialog whose OK
        // moves on to one of the two chosen questions.
        quiz.findViewById(R.id.answerBtn1).performClick();
        for (int i = 0; i < 2; i++) {
            pressOk();
            waitOut(quiz, ANSWERS);
            // The expected answer is looked up by the shown question's text, so the two chosen
            // questions may come in either order.
            String answer = answers.get(text(quiz, R.id.questionLabel));
            for (int id : ANSWERS) {
                if (text(quiz, id).equals(answer)) {
                    quiz.findViewById(id).performClick();
                }
            }
            assertEquals("Correct!", title(ShadowDialog.getLatestDialog()));
        }
    }

    @Test
    public void englishQuiz() {
        EnglishQuiz quiz = Robolectric.buildActivity(EnglishQuiz.class).setup().get();
        play(quiz, quiz.quizData, true);
    }

    @Test
    public void generalQuiz() {
        GeneralQuiz quiz = Robolectric.buildActivity(GeneralQuiz.class).setup().get();
        play(quiz, quiz.quizData, true);
    }

    @Test
    public void learnAndEarnShowsTwentyFactsThenTheResult() {
        LearnAndEarn screen = Robolectric.buildActivity(LearnAndEarn.class).setup().get();
        Set<String> shown = new HashSet<>();
        for (int count = 1; count <= 20; count++) {
            assertEquals("Questions : " + count + " / 20", text(screen, R.id.countLabel));
            // add fails on a repeat, so all twenty facts must differ.
            assertTrue(shown.add(text(screen, R.id.questionLabel)));
            assertEquals("NEXT", text(screen, R.id.answerBtn1));
            // Only answerBtn1 is waited out, because the fact screen uses just that one button.
            waitOut(screen, R.id.answerBtn1);
            screen.findViewById(R.id.answerBtn1).performClick();
        }
        // Zero right and twenty wrong: in the result, passing a fact counts as a wrong answer.
        assertResult(screen, 0, 20);
    }
}
