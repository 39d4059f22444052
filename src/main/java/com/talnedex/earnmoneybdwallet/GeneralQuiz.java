/*
 * Runs a timed multiple-choice quiz of twenty rounds, drawn at random from the rows of quizData,
 * and shows banner and interstitial ads along the way. onCreate starts loading the ads, binds the
 * views and calls initAction, which copies the rows into the mutable quizArray and shows the first
 * question. Each round showNextQuiz locks the four answer buttons and starts a countdown whose
 * onFinish unlocks them. A tap goes to checkAnswer, whose dialog either opens QuizResultActivity
 * with the two tallies or moves to the next round, directly or after an interstitial closes.
 */
package com.talnedex.earnmoneybdwallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Round state lives in the fields below and is changed only on the main thread, by button taps,
 * dialog clicks, timer callbacks and ad callbacks.
 */
public class GeneralQuiz extends AppCompatActivity {

    private TextView countLabel;
    private TextView questionLabel;
    private Button answer1,answer2, answer3, answer4;
    private TextView countDownLabel;
    /**
     * Text of the correct choice for the round on screen, set in showNextQuiz and compared against
     * the tapped button's text in checkAnswer.
     */
    private String rightAnswer;
    private int rightAnserCount = 0;
    private int wrongAnserCount = 0;
    /**
     * One-based number of the round on screen; it is raised once per round, either in the dialog's
     * OK handler or in the interstitial's onAdClosed, never both.
     */
    private int quizCount = 1;
    /**
     * Wait in seconds before answers can be tapped; startTimer multiplies it by 1000, so 10 gives
     * a 10000 ms countdown.
     */
    private int TIME_COUNT = 10;
    /**
     * Rounds per game; it must not exceed the number of rows in quizData, because each round
     * removes one row and Random.nextInt throws on an empty list.
     */
    private static final int QUIZ_COUNT = 20;
    /**
     * Recreated by every startTimer call, so it always refers to the countdown of the current
     * round.
     */
    private  CountDownTimer countDownTimer;

    /**
     * Working copy of quizData that shrinks by one row per round, so no question repeats within a
     * game; with 22 rows and 20 rounds, 2 rows remain unused.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();

    /**
     * Shared by the dialog handler, which shows it when loaded, and by its own listener, which
     * advances the round and reloads it after it closes.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    // Each row: question, right answer, then three other choices
    String quizData[][] = {

            {"\u09b8\u09c0\u09ae\u09be\u09a8\u09cd\u09a4 \u09ac\u09cd\u09af\u09be\u0982\u0995 \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6\u09c7\u09b0 \u0995\u09a4\u09a4\u09ae \u09a4\u09ab\u09b8\u09bf\u09b2\u09bf \u09ac\u09cd\u09af\u09be\u0982\u0995?",
                    "\u09eb\u09ea\u09a4\u09ae", " \u09eb\u09ec\u09a4\u09ae ", "\u09eb\u09ed\u09a4\u09ae ",
                    "\u09eb\u09eb\u09a4\u09ae"},
            {"\u099c\u09be\u09a4\u09bf\u09b8\u0982\u0998 \u0987-\u0997\u09ad\u09b0\u09cd\u09a8\u09ae\u09c7\u09a8\u09cd\u099f \u0989\u09a8\u09cd\u09a8\u09df\u09a8 \u09b8\u09c2\u099a\u0995\u09c7 \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8?",
                    "\u09e7\u09e8\u09ea\u09a4\u09ae ", "\u09e7\u09e8\u09eb\u09a4\u09ae ", "\u09e7\u09e8\u09ec\u09a4\u09ae ",
                    "\u09e7\u09e8\u09ed\u09a4\u09ae"},
            {"\u099c\u09bf-\u09e8\u09e6 \u09b8\u09ae\u09cd\u09ae\u09c7\u09b2\u09a8 \u0995\u09cb\u09a5\u09be\u09df \u0985\u09a8\u09c1\u09b7\u09cd\u09a0\u09bf\u09a4 \u09b9\u09df?",
                    " \u099a\u09c0\u09a8", "\u0995\u09be\u09a8\u09be\u09a1\u09be ",
                    "\u09af\u09c1\u0995\u09cd\u09a4\u09b0\u09be\u099c\u09cd\u09af ",
                    "\u0995\u09cb\u09a8\u099f\u09bf \u09a8\u09df"},
            {"\u0987\u09b8\u09ae\u09be\u0987\u09b2 \u0995\u09be\u09b0\u09bf\u09ae\u09ad \u0995\u09cb\u09a8 \u09a6\u09c7\u09b6\u09c7\u09b0 \u09aa\u09cd\u09b0\u09c7\u09b8\u09bf\u09a1\u09c7\u09a8\u09cd\u099f \u099b\u09bf\u09b2\u09c7\u09a8?",
                    "\u0989\u099c\u09ac\u09c7\u0995\u09bf\u09b8\u09cd\u09a4\u09be\u09a8 ",
                    "\u09ac\u09b8\u09a8\u09bf\u09df\u09be ",
                    "\u09a4\u09be\u099c\u09bf\u0995\u09bf\u09b8\u09cd\u09a4\u09be\u09a8 ",
                    "\u09a4\u09c1\u09b0\u09b8\u09cd\u0995"},
            {"\u0985\u099c\u09cd\u099e\u09be\u09a4\u09a8\u09be\u09ae\u09be \u099a\u09b2\u099a\u09cd\u099a\u09bf\u09a4\u09cd\u09b0\u099f\u09bf\u09b0 \u09aa\u09b0\u09bf\u099a\u09be\u09b2\u0995 \u0995\u09c7?",
                    "\u09a4\u09cc\u0995\u09c0\u09b0 \u0986\u09b9\u09ae\u09c7\u09a6",
                    "\u09a4\u09be\u09a8\u09ad\u09c0\u09b0 \u09ae\u09cb\u0995\u09be\u09ae\u09cd\u09ae\u09c7\u09b2",
                    "\u09ab\u09b0\u09bf\u09a6\u09c1\u09b0 \u09b0\u09c7\u099c\u09be \u09b8\u09be\u0997\u09b0",
                    "\u099c\u09be\u09b9\u09bf\u09a6 \u09b9\u09be\u09b8\u09be\u09a8"},
            {"\u09b8\u09ae\u09cd\u09aa\u09cd\u09b0\u09a4\u09bf \u0995\u09cb\u09a8 \u09a6\u09c7\u09b6 \u099f\u09bf-\u099f\u09cb\u09df\u09c7\u09a8\u09cd\u099f\u09bf\u09a4\u09c7 \u09a6\u09b2\u09c0\u09df \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u09b0\u09be\u09a8\u09c7\u09b0 \u09ac\u09bf\u09b6\u09cd\u09ac\u09b0\u09c7\u0995\u09b0\u09cd\u09a1 \u0995\u09b0\u09c7?",
                    "\u0985\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b2\u09bf\u09df\u09be ",
                    "\u0993\u09df\u09c7\u09b8\u09cd\u099f \u0987\u09a8\u09cd\u09a1\u09bf\u099c",
                    "\u09b6\u09cd\u09b0\u09c0\u09b2\u0999\u09cd\u0995\u09be",
                    "\u09b8\u09be\u0989\u09a5 \u0986\u09ab\u09cd\u09b0\u09bf\u0995\u09be"},
            {"\u2018\u0986\u09b2\u09be\u09aa\u09a8\u2019 \u0995\u09bf?",
                    "\u09b8\u09b0\u0995\u09be\u09b0\u09bf \u0995\u09b0\u09cd\u09ae\u0995\u09b0\u09cd\u09a4\u09be\u09a6\u09c7\u09b0 \u0985\u09cd\u09af\u09be\u09aa",
                    "\u09aa\u09cd\u09b0\u09be\u09a5\u09ae\u09bf\u0995 \u09ac\u09bf\u09a6\u09cd\u09af\u09be\u09b2\u09df\u09c7\u09b0 \u09b6\u09bf\u0995\u09cd\u09b7\u0995\u09a6\u09c7\u09b0 \u0985\u09cd\u09af\u09be\u09aa",
                    "\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af\u0995\u09b0\u09cd\u09ae\u09c0\u09a6\u09c7\u09b0 \u0985\u09cd\u09af\u09be\u09aa",
                    "\u0995\u09cb\u09a8\u099f\u09bf \u09a8\u09df"},
            {"\u09ae\u09c1\u0995\u09cd\u09a4\u09bf\u09af\u09c1\u09a6\u09cd\u09a7\u09c7 \u09ac\u09bf\u09b6\u09c7\u09b7 \u0985\u09ac\u09a6\u09be\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0995\u09cb\u09a8 \u09a6\u09c7\u09b6\u09c7\u09b0 \u09b8\u09be\u09ac\u09c7\u0995 \u09aa\u09cd\u09b0\u09c7\u09b8\u09bf\u09a1\u09c7\u09a8\u09cd\u099f\u0995\u09c7 \u09b8\u09ae\u09cd\u09aa\u09cd\u09b0\u09a4\u09bf \u09ac\u09bf\u09b6\u09c7\u09b7 \u09b8\u09ae\u09cd\u09ae\u09be\u09a8\u09a8\u09be \u09a6\u09c7\u09df\u09be \u09b9\u09df?",
                    "\u0995\u09be\u09a8\u09be\u09a1\u09be\u09b0", "\u09ad\u09c1\u099f\u09be\u09a8\u09c7\u09b0 ",
                    "\u09ad\u09be\u09b0\u09a4\u09c7\u09b0 ", "\u09ae\u09be\u09b2\u09df\u09c7\u09b6\u09bf\u09df\u09be\u09b0"},
            {"\u09aa\u09cd\u09b0\u09a7\u09be\u09a8\u09ae\u09a8\u09cd\u09a4\u09cd\u09b0\u09c0 \u09b6\u09c7\u0996 \u09b9\u09be\u09b8\u09bf\u09a8\u09be\u0995\u09c7 \u09aa\u09cd\u09b2\u09cd\u09af\u09be\u09a8\u09c7\u099f \u09eb\u09e6-\u09eb\u09e6 \u099a\u09cd\u09af\u09be\u09ae\u09cd\u09aa\u09bf\u09df\u09a8 \u09aa\u09c1\u09b0\u09b8\u09cd\u0995\u09be\u09b0 \u09a6\u09c7\u09df\u09be \u09b9\u09df \u0995\u09c7\u09a8?",
                    "\u09a8\u09be\u09b0\u09c0\u09b0 \u0995\u09cd\u09b7\u09a4\u09be\u09df\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af",
                    "\u09b6\u09be\u09a8\u09cd\u09a4\u09bf\u09b0 \u099c\u09a8\u09cd",
                    "\u09ac\u09c8\u09b6\u09cd\u09ac\u09bf\u0995 \u0989\u09b7\u09cd\u09a3\u09a4\u09be \u09b0\u09cb\u09a7\u09c7 \u0997\u09c1\u09b0\u09c1\u09a4\u09cd\u09ac\u09aa\u09c2\u09b0\u09cd\u09a3 \u0985\u09ac\u09a6\u09be\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af",
                    "\u0995\u09cb\u09a8\u099f\u09bf \u09a8\u09df"},
            {"\u0986\u09a8\u09cd\u09a4\u09b0\u09cd\u099c\u09be\u09a4\u09bf\u0995 \u09b6\u09be\u09a8\u09cd\u09a4\u09bf \u09a6\u09bf\u09ac\u09b8 \u0995\u09ac\u09c7?",
                    "\u09e8\u09e7 \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09e6 \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09e8 \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09e9 \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0"},
            {"\u0985\u09b0\u09cd\u09a5\u09a8\u09c8\u09a4\u09bf\u0995 \u09b8\u09cd\u09ac\u09be\u09a7\u09c0\u09a8\u09a4\u09be \u09b8\u09c2\u099a\u0995-\u09e8\u09e6\u09e7\u09ec \u098f \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8?",
                    "\u09e7\u09e8\u09e7\u09a4\u09ae", "\u09e7\u09e8\u09e8\u09a4\u09ae", "\u09e7\u09ea\u09e6\u09a4\u09ae",
                    "\u09e7\u09ea\u09e7 \u09a4\u09ae"},
            {"\u09ac\u09bf\u09b6\u09cd\u09ac\u09c7\u09b0 \u09b8\u09ac\u099a\u09c7\u09df\u09c7 \u09ac\u09dc \u09b0\u09c7\u09a1\u09bf\u0993 \u099f\u09c7\u09b2\u09bf\u09b8\u09cd\u0995\u09cb\u09aa\u09c7\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ae\u09be\u09a4\u09be \u0995\u09cb\u09a8 \u09a6\u09c7\u09b6?",
                    "\u099a\u09c0\u09a8", "\u09af\u09c1\u0995\u09cd\u09a4\u09b0\u09be\u099c\u09cd",
                    "\u09af\u09c1\u0995\u09cd\u09a4\u09b0\u09be\u09b7\u09cd\u099f\u09cd\u09b0 ",
                    "\u09b8\u09c1\u0987\u099c\u09be\u09b0\u09b2\u09cd\u09af\u09be\u09a8\u09cd\u09a1"},
            {"\u09a4\u09bf\u09a8 \u09ab\u09b0\u09ae\u09cd\u09af\u09be\u099f\u09c7\u0987 \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6\u09c7\u09b0 \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u0989\u0987\u0995\u09c7\u099f \u09b6\u09bf\u0995\u09be\u09b0\u09c0 \u0995\u09c7?",
                    "\u09b8\u09be\u0995\u09bf\u09ac ", "\u09ae\u09be\u09b6\u09b0\u09be\u09ab\u09bf ",
                    "\u09b0\u09be\u099c\u09cd\u099c\u09be\u0995 ", "\u0995 \u0993 \u0996"},
            {"\u09b8\u09ac\u09cd\u09af\u09b8\u09be\u099a\u09c0 \u09b2\u09c7\u0996\u0995 \u09b8\u09c8\u09df\u09a6 \u09b6\u09be\u09ae\u09b8\u09c1\u09b2 \u09b9\u0995 \u0995\u09ac\u09c7 \u09ae\u09be\u09b0\u09be \u09af\u09be\u09a8?",
                    "\u09e8\u09ed \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09ee \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09ef \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09ec \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0"},
            {"\u09aa\u09cd\u09b0\u09a7\u09be\u09a8\u09ae\u09a8\u09cd\u09a4\u09cd\u09b0\u09c0 \u09b6\u09c7\u0996 \u09b9\u09be\u09b8\u09bf\u09a8\u09be\u09b0 \u099c\u09a8\u09cd\u09ae\u09a6\u09bf\u09a8 \u0995\u09ac\u09c7?",
                    "\u09e8\u09ee \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09ed \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e8\u09ef \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
                    "\u09e9\u09e6 \u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0"},
            {"\u09b6\u09bf\u09ae\u09a8 \u09aa\u09c7\u09b0\u09c7\u099c \u0995\u09cb\u09a8 \u09a6\u09c7\u09b6\u09c7\u09b0 \u09aa\u09cd\u09b0\u09c7\u09b8\u09bf\u09a1\u09c7\u09a8\u09cd\u099f \u099b\u09bf\u09b2\u09c7\u09a8?",
                    "\u0987\u09b8\u09b0\u09be\u09df\u09c7\u09b2 ", "\u09b8\u09c1\u0987\u09a1\u09c7\u09a8 ",
                    "\u0985\u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u09df\u09be ", "\u0987\u0989\u0995\u09cd\u09b0\u09c7\u09a8"},
            {"\u09ac\u09c8\u09b6\u09cd\u09ac\u09bf\u0995 \u09aa\u09cd\u09b0\u09a4\u09bf\u09af\u09cb\u0997\u09bf\u09a4\u09be \u09b8\u0995\u09cd\u09b7\u09ae\u09a4\u09be \u09b8\u09c2\u099a\u0995\u09c7 \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8?",
                    "\u09e7\u09e6\u09ec\u09a4\u09ae", "\u09e7\u09e6\u09eb\u09a4\u09ae", "\u09e7\u09e7\u09e6\u09a4\u09ae",
                    "\u09e7\u09e7\u09e7\u09a4\u09ae"},
            {"\u0986\u09a8\u09cd\u09a4\u09b0\u09cd\u099c\u09be\u09a4\u09bf\u0995 \u0995\u09cd\u09b0\u09bf\u0995\u09c7\u099f \u0987\u09a4\u09bf\u09b9\u09be\u09b8\u09c7 \u0995\u09df\u099c\u09a8 \u09ac\u09cb\u09b2\u09be\u09b0 \u098f\u0995\u0987 \u09ad\u09c7\u09a8\u09cd\u09af\u09c1\u09a4\u09c7 \u09e7\u09e6\u09e6\u099f\u09bf \u0993\u09a1\u09bf\u0986\u0987 \u0989\u0987\u0995\u09c7\u099f \u09a8\u09bf\u09df\u09c7\u099b\u09c7\u09a8?",
                    "\u09e9 \u099c\u09a8", "\u09e8 \u099c\u09a8", "\u09e9 \u099c\u09a8", "\u09ea \u099c\u09a8"},
            {"\u09b8\u09be\u09b0\u09cd\u0995\u09c7\u09b0 \u09b0\u09c0\u09a4\u09bf \u0985\u09a8\u09c1\u09b8\u09be\u09b0\u09c7 \u099c\u09cb\u099f\u09ad\u09c1\u0995\u09cd\u09a4 \u0995\u09df\u099f\u09bf \u09a6\u09c7\u09b6 \u0985\u0982\u09b6 \u09a8\u09bf\u09a4\u09c7 \u0985\u09aa\u09be\u09b0\u0997 \u09b9\u09b2\u09c7 \u09b8\u09ae\u09cd\u09ae\u09c7\u09b2\u09a8 \u09b9\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u09a8\u09be?",
                    "\u098f\u0995\u099f\u09bf ", "\u09b8\u0982\u0996\u09cd\u09af\u09be\u09b2\u0998\u09bf\u09b7\u09cd\u09a0 ",
                    "\u09b8\u0982\u0996\u09cd\u09af\u09be\u0997\u09b0\u09bf\u09b7\u09cd\u09a0 ",
                    "\u09b8\u09ac\u0995\u099f\u09bf \u09b8\u09a6\u09b8\u09cd\u09af"},
            {"\u09a4\u09bf\u09a8\u099c\u09a8\u09c7\u09b0 \u09a1\u09bf\u098f\u09a8\u098f \u09a5\u09c7\u0995\u09c7 \u09b6\u09bf\u09b6\u09c1\u09b0 \u099c\u09a8\u09cd\u09ae \u09a6\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u0995\u09cb\u09a8 \u09a6\u09c7\u09b6\u09c7\u09b0 \u09ac\u09bf\u099c\u09cd\u099e\u09be\u09a8\u09c0\u09b0\u09be?",
                    "\u09af\u09c1\u0995\u09cd\u09a4\u09b0\u09be\u09b7\u09cd\u099f\u09cd\u09b0 ",
                    "\u09af\u09c1\u0995\u09cd\u09a4\u09b0\u09be\u099c\u09cd\u09af ", "\u0995\u09be\u09a8\u09be\u09a1\u09be ",
                    "\u09ae\u09c7\u0995\u09cd\u09b8\u09bf\u0995\u09cb"},
            {"\u099c\u09be\u09b9\u09be\u09a8\u09cd\u09a8\u09be\u09ae \u09b9\u0987\u09a4\u09c7 \u09ac\u09bf\u09a6\u09be\u09af\u09bc\\\u2019 \u0989\u09aa\u09a8\u09cd\u09af\u09be\u09b8\u099f\u09bf\u09b0 \u09b2\u09c7\u0996\u0995 \u0995\u09c7?",
                    "\u09b6\u0993\u0995\u09a4 \u0993\u09b8\u09ae\u09be\u09a8", "\u0986\u09ac\u09c1 \u09b0\u09c1\u09b6\u09a6",
                    "\u0986\u09b9\u09b8\u09be\u09a8 \u09b9\u09be\u09ac\u09bf\u09ac",
                    "\u0986\u09ac\u09c1\u09b2 \u09ab\u099c\u09b2"},
            {"\u09aa\u09a6\u09be\u09ac\u09b2\u09c0 \u09b2\u09bf\u0996\u09c7\u099b\u09c7\u09a8_",
                    "\u09b0\u09ac\u09c0\u09a8\u09cd\u09a6\u09cd\u09b0\u09a8\u09be\u09a5 \u09a0\u09be\u0995\u09c1\u09b0",
                    "\u09ae\u09be\u0987\u0995\u09c7\u09b2 \u09ae\u09a7\u09c1\u09b8\u09c2\u09a6\u09a8 \u09a6\u09a4\u09cd\u09a4",
                    "\u0988\u09b6\u09cd\u09ac\u09b0\u099a\u09a8\u09cd\u09a6\u09cd\u09b0 \u0997\u09c1\u09aa\u09cd\u09a4",
                    "\u0995\u09be\u09af\u09bc\u0995\u09cb\u09ac\u09be\u09a6"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title set here is kept because setSupportActionBar is called after it.
        toolbar.setTitle("Bangla Quiz");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Starts the first interstitial load and registers the listener that drives round changes
        // after an ad.
        initInterstitialAdPrepare();
        // Banner ad at the bottom of the layout; its listener only defers to the default behaviour
        // and does not affect the quiz.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });

        // initView must run before initAction, since initAction disables the buttons and fills the
        // labels.
        initView();
        initAction();

    }

    /**
     * Binds the layout widgets to fields; every later method assumes these are non-null.
     */
    private void initView() {
        countLabel = findViewById(R.id.countLabel);
        questionLabel = findViewById(R.id.questionLabel);
        answer1 = findViewById(R.id.answerBtn1);
        answer2 = findViewById(R.id.answerBtn2);
        answer3 = findViewById(R.id.answerBtn3);
        answer4 = findViewById(R.id.answerBtn4);
        countDownLabel = findViewById(R.id.countDownLabel);
    }

    /**
     * Builds quizArray from quizData, locks the buttons and shows round one. It is called once per
     * activity instance; a second call would append the rows again and allow repeats.
     */
    public void initAction() {

        for (int i = 0; i < quizData.length; i++) {
            // A fresh ArrayList per row is needed because showNextQuiz removes elements from it
            // and shuffles it in place, which a fixed-size view of the array would not allow.
            ArrayList<String> tmpAry = new ArrayList<String>();
            tmpAry.add(quizData[i][0]);
            tmpAry.add(quizData[i][1]);
            tmpAry.add(quizData[i][2]);
            tmpAry.add(quizData[i][3]);
            tmpAry.add(quizData[i][4]);
            quizArray.add(tmpAry);
        }

        // Buttons start locked so nothing can be tapped before the first countdown ends.
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);

        showNextQuiz();
    }

    /**
     * Picks a random remaining row, shows its question, shuffles its four choices onto the buttons
     * and drops the row from quizArray. The buttons stay locked until the countdown started here
     * finishes.
     */
    private void showNextQuiz() {

        // Locks the buttons again, since the previous round's onFinish left them enabled.
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);

        startTimer();

        // quizCount is already set to the round being shown; for example, after round 1 is
        // answered it has been raised to 2, so the label reads "Questions : 2 / 20".
        countLabel.setText("Questions : " + quizCount + " / " + QUIZ_COUNT);
        // The bound shrinks each round: 22 on round 1, 3 on round 20, so nextInt always gets a
        // positive size.
        int randomNum = new Random().nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);

        questionLabel.setText(quiz.get(0));
        // Index 1 holds the correct choice, and it must be read before the question is removed,
        // because remove(0) shifts it to index 0.
        rightAnswer = quiz.get(1);
        // After removing the question the list holds exactly four choices, which shuffle reorders
        // so the correct one lands on a random button.
        quiz.remove(0);
        Collections.shuffle(quiz);
        answer1.setText(quiz.get(0));
        answer2.setText(quiz.get(1));
        answer3.setText(quiz.get(2));
        answer4.setText(quiz.get(3));

        // Removing by index, after the row has been used, is what prevents the same question from
        // coming up twice in one game.
        quizArray.remove(randomNum);

    }


    /**
     * Click handler for the answer buttons; view is the tapped button. It tallies the result, then
     * shows a dialog whose OK button is the only way to reach the next round or the result screen.
     */
    public void checkAnswer(View view) {

        // Stops the current countdown if it is still running, so its onFinish cannot fire later
        // and change the buttons.
        countDownTimer.cancel();

        Button answerBtn = findViewById(view.getId());

        String btnText = answerBtn.getText().toString();
        String message;

        // Matching is by exact text, including any leading or trailing spaces, which stay equal
        // because the button text was set from the same string as rightAnswer.
        if (btnText.equals(rightAnswer)) {
            message = "Correct!";
            rightAnserCount++;

        } else {
            message = "Wrong!";
            wrongAnserCount++;

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(GeneralQuiz.this);
        builder.setTitle(message);
        // Shows the correct choice whether the tap was right or wrong.
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // On the last round the counts go to QuizResultActivity; this activity is not
                // finished here, so it stays on the back stack beneath the results.
                if (quizCount == QUIZ_COUNT) {

                    Intent intent = new Intent(GeneralQuiz.this, QuizResultActivity.class);
                    // The receiver can read the tallies only under these exact key strings.
                    intent.putExtra("RIGHT_ANSWER_COUNT",rightAnserCount);
                    intent.putExtra("WRONG_ANSWER_COUNT",wrongAnserCount);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    // When an ad is ready, advancing is left to onAdClosed so the next question
                    // appears after the ad; otherwise the round advances at once.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                    } else {
                        quizCount++;
                        showNextQuiz();

                    }
                }
            }
        });
        // Without this, back or an outside touch would dismiss the dialog without running the OK
        // handler, leaving the game stuck on an answered round.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Starts a TIME_COUNT-second countdown with one-second ticks that shows the remaining wait
     * and, when done, unlocks the four answer buttons.
     */
    public void startTimer() {

        // Placeholder text shown until the first onTick replaces it.
        countDownLabel.setText("11");

        countDownTimer = new CountDownTimer(TIME_COUNT * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 9400 ms left shows as "WAIT : 9".
                countDownLabel.setText("WAIT : " + millisUntilFinished / 1000);
            }
            @Override
            public void onFinish() {
                // Unlocking happens only here, so an answer can be given only after the full wait.
                answer1.setEnabled(true);
                answer2.setEnabled(true);
                answer3.setEnabled(true);
                answer4.setEnabled(true);
                // Clears the wait text once answers are allowed.
                countDownLabel.setText("");

            }
        };
        countDownTimer.start();
    }

    /**
     * Creates the interstitial with the ad unit from string resources and starts its first load.
     * Its close listener carries the round forward.
     */
    private void initInterstitialAdPrepare() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad_id));

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                quizCount++;
                showNextQuiz();
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    /**
     * Builds a default request; loading is asynchronous, and isLoaded stays false until it
     * completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
}
