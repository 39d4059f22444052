/*
 * Runs a timed round of 20 flashcards drawn at random, without repeats, from the built-in phrase
 * table, with banner and interstitial ads around them. onCreate wires the toolbar and ads, binds
 * the views and then starts the first card. Each card disables the NEXT button and starts a
 * countdown that re-enables it. A tap on NEXT either opens QuizResultActivity with the two tallies
 * once the last card is reached, or moves to the next card. When the interstitial ad has loaded,
 * the move happens in its close callback instead, and that callback also requests the next ad.
 */
package com.talnedex.earnmoneybdwallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class LearnAndEarn extends AppCompatActivity {

    /**
     * Full-screen ad shown between cards; its close listener, set in initInterstitialAdPrepare, is
     * what advances the round when it is shown.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Banner ad bound in onCreate and loaded once for the life of the screen.
     */
    private AdView mAdView;
    /**
     * Tallies sent to QuizResultActivity as int extras when the round ends.
     */
    private int rightAnserCount = 0;
    private int wrongAnserCount = 0;
    /**
     * One-based number of the card on screen, shown as "Questions : n / 20" and compared with
     * QUIZ_COUNT to detect the last card.
     */
    private int quizCount = 1;
    /**
     * Cards per round; must not exceed the number of quizData rows, because each shown row is
     * removed from the pool.
     */
    private static final int QUIZ_COUNT = 20;

    private TextView countDownLabel;
    /**
     * Countdown length in seconds before NEXT is enabled; startTimer multiplies it by 1000 for the
     * timer duration.
     */
    private int TIME_COUNT = 10;
    /**
     * Timer of the current card, replaced on every showNextQuiz and cancelled in checkAnswer and
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    // フィールド変数を作成する
    private TextView countLabel;
    /**
     * Shows the first string of the drawn row.
     */
    private TextView questionLabel;
    /**
     * Only answer1 is used by the shown code, as the NEXT button gated by the timer.
     */
    private Button answer1, answer2, answer3, answer4;
    /**
     * Holds the second string of the row currently on screen.
     */
    private String rightAnswer;

    /**
     * Working pool of cards for this round; rows are removed as they are shown, so no card repeats
     * within a round.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();

    /**
     * Source table, one row per card: index 0 is the text put on questionLabel, index 1 is copied
     * into rightAnswer.
     */
    String[][] quizData = {
            {" Wi-Fi \u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Wireless Fidelity", ""},
            {"HTTP \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Hyper Text Transfer Protocol", ""},
            {"HTTPS \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Hyper Text Transfer Protocol Secure", ""},
            {"URL \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Uniform Resource Locator", ""},
            {"IP \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa\u2014 Internet Protocol", ""},
            {"VIRUS \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Vital Information Resourc Under Seized", ""},
            {"SIM \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Subscriber Identity Module", ""},
            {"3G \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 3rd Generation", ""},
            {"GSM \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Global System for Mobile Communication", ""},
            {"CDMA \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa \u2014 Code Divison Multiple Access", ""},
            {"SMS \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Short Message Service", ""},
            {" MMS \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? - = Multimedia Message service", ""},
            {"MAN \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Metropolitan Area network", ""},
            {" PAN \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Personal Area Network", ""},
            {" SIM \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Subscriber Identity Module", ""},
            {" GSM \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Group Special Mobile", ""},
            {"GSM \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Global system for mobile communication", ""},
            {"LAN \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? =Local Area network ", ""},
            {" Wi-Fi \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Witless Fidelity", ""},
            {" WAN \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Wide Area Network ", ""},
            {" HSPA \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = High Speed Packet Access", ""},
            {" Wimax \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? Outside Knowledge", ""},
            {" PDA \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Personal Digital Communication", ""},
            {" IMT \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = International Mobile Telecommunication", ""},
            {" FDMA \u098f\u09b0 \u09aa\u09c2\u09b0\u09cd\u09a8 \u09b0\u09c2\u09aa \u0995\u09bf ? = Frequency Division Multiple", ""},

            {" Good afternoon! - \u09B6\u09C1\u09AD \u0985\u09AA\u09B0\u09BE\u09B9\u09CD\u09A8!",""},
            {" Excuse me. - \u09AE\u09BE\u09AB \u0995\u09B0\u09AC\u09C7\u09A8", ""},
            {" How are you? - \u09A4\u09C1\u09AE\u09BF \u0995\u09C7\u09AE\u09A8 \u0986\u099B?", ""},
            {" I am good, thank you! - \u0986\u09AE\u09BF \u09AD\u09BE\u09B2 \u0986\u099B\u09BF, \u09A7\u09A8\u09CD\u09AF\u09AC\u09BE\u09A6\u0964", ""},
            {" What is your name? - \u09A4\u09CB\u09AE\u09BE\u09B0 \u09A8\u09BE\u09AE \u0995\u09BF?", ""},
            {" My name is Kamal. - \u0986\u09AE\u09BE\u09B0 \u09A8\u09BE\u09AE \u09B9\u09DF \u0995\u09BE\u09AE\u09BE\u09B2\u0964",""},
            {" Where are you from? - \u09A4\u09C1\u09AE\u09BF \u0995\u09CB\u09A5\u09BE \u09A5\u09C7\u0995\u09C7 \u0986\u09B8\u099B?", ""},
            {" I am from Bangladesh. - \u0986\u09AE\u09BF \u09AC\u09BE\u0982\u09B2\u09BE\u09A6\u09C7\u09B6 \u09A5\u09C7\u0995\u09C7 \u0986\u09B8\u099B\u09BF\u0964",""},
            {" How old are you? - \u09A4\u09CB\u09AE\u09BE\u09B0 \u09AC\u09DF\u09B8 \u0995\u09A4?",""},
            {" I am Twenty years old. - \u0986\u09AE\u09BE\u09B0 \u09AC\u09DF\u09B8 \u09AC\u09BF\u09B6 \u09AC\u099B\u09B0\u0964",""},
            {" Thank you! - \u0986\u09AA\u09A8\u09BE\u0995\u09C7 \u09A7\u09A8\u09CD\u09AF\u09AC\u09BE\u09A6!",""},
            {" You are welcome. - \u09B8\u09CD\u09AC\u09BE\u0997\u09A4\u09AE\u0964",""},
            {" I don\u2019t know. - \u0986\u09AE\u09BF \u099C\u09BE\u09A8\u09BF \u09A8\u09BE\u0964", ""},
            {" What time is it? - \u0995\u09DF\u099F\u09BE \u09AC\u09BE\u099C\u09C7?", ""},
            {" It's 4 o'clock - \u09EA\u099F\u09BE \u09AC\u09BE\u099C\u09C7", ""},
            {" I agree with you - \u0986\u09AE\u09BF \u09A4\u09CB\u09AE\u09BE\u09B0 \u09B8\u09BE\u09A5\u09C7 \u098F\u0995\u09AE\u09A4", ""},
            {" Do you speak English? - \u09A4\u09C1\u09AE\u09BF \u0995\u09BF \u0987\u0982\u09B0\u09C7\u099C\u09BF \u09AC\u09B2\u09A4\u09C7 \u09AA\u09BE\u09B0\u09CB?", ""},
            {" Can you speak more slowly? - \u09A4\u09C1\u09AE\u09BF \u0995\u09BF \u0986\u09B0\u09C7\u0995\u099F\u09C1 \u09A7\u09C0\u09B0\u09C7 \u0995\u09CB\u09A5\u09BE \u09AC\u09B2\u09A4\u09C7 \u09AA\u09BE\u09B0?", ""},
            {" Goodbye! - \u09AC\u09BF\u09A6\u09BE\u09DF!", ""},
            {" See you soon! - \u0986\u09AC\u09BE\u09B0 \u09A6\u09C7\u0996\u09BE \u09B9\u09AC\u09C7\u09F7", ""},
            {" Have a nice day! - \u09A6\u09BF\u09A8\u099F\u09BF \u09B6\u09C1\u09AD \u09B9\u09CB\u0995\u0964", ""},
            {" Can you help me, please? - \u09A6\u09DF\u09BE \u0995\u09B0\u09C7 \u0986\u09AE\u09BE\u0995\u09C7 \u09B8\u09BE\u09B9\u09BE\u09AF\u09CD\u09AF \u0995\u09B0\u09A4\u09C7 \u09AA\u09BE\u09B0\u09C7\u09A8\u0964", ""},
            {" I need help! - \u0986\u09AE\u09BE\u09B0 \u09B8\u09BE\u09B9\u09BE\u09AF\u09CD\u09AF \u09AA\u09CD\u09B0\u09DF\u09CB\u099C\u09A8!", ""},
            {" I have an emergency! - \u0986\u09AE\u09BE\u09B0 \u098F\u0995\u099F\u09BE \u099C\u09C1\u09B0\u09C1\u09B0\u09BF \u0995\u09BE\u099C \u0986\u099B\u09C7!", ""},
            {" Can I help you? - \u0986\u09AE\u09BF \u0995\u09BF \u0986\u09AA\u09A8\u09BE\u0995\u09C7 \u09B8\u09BE\u09B9\u09BE\u09AF\u09CD\u09AF \u0995\u09B0\u09A4\u09C7 \u09AA\u09BE\u09B0\u09BF?", ""},
            {" Are you ok? - \u09A4\u09C1\u09AE\u09BF \u0995\u09BF \u09A0\u09BF\u0995 \u0986\u099B?", ""},
            {" I lost my passport. - \u0986\u09AE\u09BF \u0986\u09AE\u09BE\u09B0 \u09AA\u09BE\u09B8\u09AA\u09CB\u09B0\u09CD\u099F \u09B9\u09BE\u09B0\u09BF\u09DF\u09C7 \u09AB\u09C7\u09B2\u09C7\u099B\u09BF\u0964", ""},
            {" We have been robbed! - \u0986\u09AE\u09B0\u09BE \u09A1\u09BE\u0995\u09BE\u09A4\u09BF\u09B0 \u09B6\u09BF\u0995\u09BE\u09B0 \u09B9\u09DF\u09C7\u099B\u09BF\u0964", ""},
            {" Call the police! - \u09AA\u09C1\u09B2\u09BF\u09B6\u0995\u09C7 \u09AB\u09CB\u09A8 \u0995\u09B0\u0964", ""},
            {" Call an ambulance! - \u098F\u0995\u099F\u09BE \u098F\u09CD\u09AF\u09BE\u09AE\u09CD\u09AC\u09C1\u09B2\u09C7\u09A8\u09CD\u09B8 \u09A1\u09BE\u0995\u0964", ""},
            {" My address is Uttara Sector 4. - \u0986\u09AE\u09BE\u09B0 \u09A0\u09BF\u0995\u09BE\u09A8\u09BE \u09B9\u09B2 \u0989\u09A4\u09CD\u09A4\u09B0\u09BE \u09B8\u09C7\u0995\u09CD\u099F\u09B0 \u09EA\u0964", ""},
            {" There has been an accident. - \u098F\u0996\u09BE\u09A8\u09C7 \u098F\u0995\u099F\u09BF \u09A6\u09C1\u09B0\u09CD\u0998\u099F\u09A8\u09BE \u0998\u099F\u09C7\u099B\u09C7\u0964", ""},
            {" My friend is hurt! - \u0986\u09AE\u09BE\u09B0 \u09AC\u09A8\u09CD\u09A7\u09C1 \u0986\u0998\u09BE\u09A4 \u09AA\u09C7\u09DF\u09C7\u099B\u09C7\u0964", ""},
            {" We need a doctor! - \u0986\u09AE\u09BE\u09A6\u09C7\u09B0 \u09A1\u09BE\u0995\u09CD\u09A4\u09BE\u09B0 \u09AA\u09CD\u09B0\u09DF\u09CB\u099C\u09A8\u0964", ""},
            {" Where is the closest pharmacy? - \u09B8\u09AC\u099A\u09C7\u09DF\u09C7 \u0995\u09BE\u099B\u09C7\u09B0 \u0994\u09B7\u09C1\u09A6\u09C7\u09B0 \u09A6\u09CB\u0995\u09BE\u09A8\u099F\u09BF \u0995\u09CB\u09A5\u09BE\u09DF?", ""},
            {" Our car ran out of gas. - \u0986\u09AE\u09BE\u09A6\u09C7\u09B0 \u0997\u09BE\u09DC\u09BF\u09B0 \u0997\u09CD\u09AF\u09BE\u09B8 \u09AB\u09C1\u09B0\u09BF\u09DF\u09C7 \u0997\u09C7\u099B\u09C7\u0964", ""},
            {" Could you tell me where the train station is? - \u0986\u09AA\u09A8\u09BF \u0995\u09BF \u09A6\u09DF\u09BE \u0995\u09B0\u09C7 \u09AC\u09B2\u09A4\u09C7 \u09AA\u09BE\u09B0\u09AC\u09C7\u09A8 \u09B0\u09C7\u09B2 \u09B8\u09CD\u099F\u09C7\u09B6\u09A8\u099F\u09BE \u0995\u09CB\u09A5\u09BE\u09DF?", ""},
            {" Excuse me, where is market? - \u09A6\u09DF\u09BE \u0995\u09B0\u09C7 \u09AC\u09B2\u09AC\u09C7\u09A8 \u09AC\u09BE\u099C\u09BE\u09B0\u099F\u09BF \u0995\u09CB\u09A5\u09BE\u09DF?", ""},
            {" Where can I find a hotel? - \u0986\u09AE\u09BF \u0995\u09CB\u09A5\u09BE\u09DF \u09B9\u09CB\u099F\u09C7\u09B2 \u0996\u09C1\u0981\u099C\u09C7 \u09AA\u09C7\u09A4\u09C7 \u09AA\u09BE\u09B0\u09BF?", ""},
            {" Is it far? - \u098F\u099F\u09BE \u0995\u09BF \u0985\u09A8\u09C7\u0995 \u09A6\u09C2\u09B0?", ""},
            {" Is it near the market? - \u098F\u099F\u09BE \u0995\u09BF \u09AC\u09BE\u099C\u09BE\u09B0\u09C7\u09B0 \u09A8\u09BF\u0995\u099F\u09C7?", ""},
            {" I am looking for the closest public restroom. - \u0986\u09AE\u09BF \u09B8\u09AC\u099A\u09C7\u09DF\u09C7 \u0995\u09BE\u099B\u09C7\u09B0 \u09AA\u09BE\u09AC\u09B2\u09BF\u0995 \u099F\u09DF\u09B2\u09C7\u099F \u0996\u09C1\u0981\u099C\u09BF\u09A4\u09C7\u099B\u09BF\u0964", ""},
            {" Where is the nearest hotel? - \u09B8\u09AC\u099A\u09C7\u09DF\u09C7 \u0995\u09BE\u099B\u09C7\u09B0 \u09B9\u09CB\u099F\u09C7\u09B2\u099F\u09BF \u0995\u09CB\u09A5\u09BE\u09DF?", ""},
            {" Can you show me where it is on the map? - \u09A4\u09C1\u09AE\u09BF \u0995\u09BF \u0986\u09AE\u09BE\u0995\u09C7 \u09A6\u09C7\u0996\u09BE\u09A4\u09C7 \u09AA\u09BE\u09B0 \u09AE\u09BE\u09A8\u099A\u09BF\u09A4\u09CD\u09B0\u09C7\u09B0 \u0995\u09CB\u09A5\u09BE\u09DF \u0987\u09B9\u09BE \u0985\u09AC\u09B8\u09CD\u09A5\u09BF\u09A4?", ""},
            {" Can you please take me to market? - \u09A4\u09C1\u09AE\u09BF \u0995\u09BF \u0986\u09AE\u09BE\u0995\u09C7 \u09AC\u09BE\u099C\u09BE\u09B0\u09C7 \u09A8\u09BF\u09DF\u09C7 \u09AF\u09C7\u09A4\u09C7 \u09AA\u09BE\u09B0?", ""},
            {" The hotel is right next to the market. - \u09B9\u09CB\u099F\u09C7\u09B2\u099F\u09BF \u09AC\u09BE\u099C\u09BE\u09B0\u09C7\u09B0 \u09A1\u09BE\u09A8 \u09AA\u09BE\u09B6\u09C7 \u0985\u09AC\u09B8\u09CD\u09A5\u09BF\u09A4\u0964", ""},
            {" I am lost. - \u0986\u09AE\u09BF \u09B9\u09BE\u09B0\u09BF\u09DF\u09C7 \u0997\u09C7\u099B\u09BF\u0964", ""},
            {" Turn right. - \u09A1\u09BE\u09A8\u09C7 \u0998\u09C1\u09B0\u09cb\u0964", ""},
            {" Go straight ahead. - \u09B8\u09cb\u099C\u09BE \u098F\u0997\u09BF\u09DF\u09C7 \u09AF\u09BE\u0993\u0964", ""},
            {" Go back. - \u09AA\u09BF\u099B\u09A8\u09C7 \u09AF\u09BE\u0993\u0964", ""},
            {" Go past the place. - \u0986\u0997\u09C7\u09B0 \u099C\u09BE\u09DF\u0997\u09BE\u09DF \u09AF\u09BE\u0993\u0964", ""},
            {" Go toward the school. - \u09B8\u09CD\u0995\u09c1\u09b2\u09c7\u09B0 \u09A6\u09BF\u0995\u09C7 \u098F\u0997\u09BF\u09DF\u09C7 \u09AF\u09BE\u0993\u0964", ""},
            {" Turn around. - \u099A\u09BE\u09B0\u09AA\u09BE\u09B6\u09C7 \u0998\u09c1\u09b0\u09cb\u0964", ""},
            {" At the end of the street turn right. - \u09B0\u09BE\u09B8\u09CD\u09A4\u09BE\u09B0 \u09B6\u09C7\u09B7\u09C7 \u09A1\u09BE\u09A8\u09A6\u09BF\u0995\u09C7 \u0998\u09C1\u09B0\u09AC\u09C7\u0964", ""},
            {" At the next traffic light, turn left. - \u09AA\u09B0\u09AC\u09B0\u09CD\u09A4\u09C0 \u09B8\u09BF\u0997\u09A8\u09BE\u09B2\u09C7 \u09AC\u09BE\u09AE\u09C7 \u0998\u09C1\u09B0\u09AC\u09C7\u0964", ""},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs setup in order: toolbar, ads, view binding, then the first card.
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below and in initView, or findViewById
        // returns null and the later calls fail.
        setContentView(R.layout.activity_learn_and_earn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Bangla Quiz");
        setSupportActionBar(toolbar);
        // Shows the up arrow; its tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Prepare the interstitial ad
        initInterstitialAdPrepare();

        // The banner is loaded once here; no later code reloads it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        // Initialize View
        initView();
        // Initialize Action
        initAction();
    }

    /**
     * Initialize View
     */
    private void initView() {
        // Must run before initAction, because initAction and showNextQuiz call methods on these
        // fields.
        this.countLabel = findViewById(R.id.countLabel);
        this.questionLabel = findViewById(R.id.questionLabel);
        this.answer1 = findViewById(R.id.answerBtn1);
        this.answer2 = findViewById(R.id.answerBtn2);
        this.answer3 = findViewById(R.id.answerBtn3);
        this.answer4 = findViewById(R.id.answerBtn4);
        this.countDownLabel = findViewById(R.id.countDownLabel);
    }

    /**
     * Initialize Action
     */
    public void initAction() {
        // Question List
        for (int i = 0; i < quizData.length; i++) {
            // Copies each row into its own ArrayList because showNextQuiz removes items from both
            // the inner list and the pool.
            ArrayList<String> tmpArray = new ArrayList<String>();
            tmpArray.add(quizData[i][0]);
            tmpArray.add(quizData[i][1]);
            quizArray.add(tmpArray);
        }

        // Keeps NEXT inactive until the first countdown finishes.
        answer1.setEnabled(false);

        showNextQuiz();
    }

    /**
     * Show the next question
     */
    private void showNextQuiz() {

        // Disables NEXT again for every card, so a tap during the countdown does nothing; onFinish
        // in startTimer re-enables it.
        answer1.setEnabled(false);

        // Start countdown
        startTimer();

        // Set question Count
        this.countLabel.setText("Questions : " + quizCount + " / " + QUIZ_COUNT);

        // A new Random is made on each call, and nextInt below picks a uniform index into the
        // pool.
        Random random = new Random();

        // nextInt throws if the pool is empty. With the 80 rows of quizData and 20 cards per
        // round, the pool holds 80 rows at card 1 and 61 at card 20, so it is never empty within a
        // round.
        int randomNum = random.nextInt(quizArray.size());

        // This is the same list object held in the pool, so the removal below changes the pool
        // entry too, just before the entry itself is dropped.
        ArrayList<String> quiz = quizArray.get(randomNum);

        // Question Text of object extracted
        this.questionLabel.setText(quiz.get(0));

        // Save Answers
        this.rightAnswer = quiz.get(1);
        // Leaves only the former index-1 string in the list.
        quiz.remove(0);

        // In you want to shuffle the answers
        Collections.shuffle(quiz);

        // Set the button label
        this.answer1.setText("NEXT");

        // Eliminate the question that appeared from the list
        quizArray.remove(randomNum);

    }

    /**
     * Check Answers Click Event ボタンタップ時のアクション
     */
    public void checkAnswer(View view) {
        // Stop the countdown
        countDownTimer.cancel();
                wrongAnserCount++;
                // Go to the result screen if the quiz count is finished
                if (quizCount == QUIZ_COUNT) {
                    // Go to the result screen
                    Intent intent = new Intent(LearnAndEarn.this, QuizResultActivity.class);
                    // The tallies travel as int extras under these keys.
                    intent.putExtra("RIGHT_ANSWER_COUNT", rightAnserCount);
                    intent.putExtra("WRONG_ANSWER_COUNT", wrongAnserCount);
                    // This activity is not finished here, so going back from the result screen
                    // returns to it.
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    // Show the ad if it is loaded, otherwise go to the next question
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        quizCount++;
                        showNextQuiz();
                    }
                }
    }

    /**
     * Count down before the NEXT button is enabled
     */
    public void startTimer() {
        // Show the starting value
        countDownLabel.setText(TIME_COUNT + 1 + "");

        // Runs for TIME_COUNT * 1000 = 10000 ms, ticking every 1000 ms. The label set just above
        // reads "11" because TIME_COUNT + 1 is added as ints before the string is appended.
        countDownTimer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) { // 引数ミリ秒　countdown

                // Integer division truncates toward zero, so for example 9400 ms left shows "WAIT
                // : 9"; the label never shows 0, because onFinish clears it instead.
                countDownLabel.setText("WAIT : " + millisUntilFinished / 1000);
            }
            @Override
            public void onFinish() {
                // Ends the wait; only from here can a tap on NEXT reach checkAnswer's advance
                // logic.
                answer1.setEnabled(true);
                countDownLabel.setText("");
            }
        };

        // The returned timer is kept in countDownTimer so that checkAnswer and onDestroy can
        // cancel it.
        countDownTimer.start();
    }

    // Prepare the Interstitial Ad
    private void initInterstitialAdPrepare() {
        // Created in onCreate before any card appears, so checkAnswer can always call isLoaded on
        // it.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can be changed without editing code.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad_id));
        // Closing the ad both advances the round and requests a fresh ad, because a shown
        // interstitial has to be loaded again before isLoaded is true once more.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Update quiz count
                quizCount++;
                // To the next question
                showNextQuiz();
                // Set interstitialAd for future use.
                requestNewInterstitial();
            }
        });
        // The first request is made at startup so an ad may be ready by the first NEXT tap; until
        // loading completes, isLoaded returns false and checkAnswer advances directly.
        requestNewInterstitial();
    }

    // Request new ad
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // loadAd returns at once; the ad becomes available only when the load completes.
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar's up arrow like the system back key; other items go to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Delegates to the default back behaviour, which finishes this screen; an interstitial
        // callback that fires later can still call showNextQuiz on it.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops pending onTick and onFinish calls from touching views of a destroyed screen.
        // countDownTimer is assigned through onCreate, initAction, showNextQuiz and startTimer, so
        // it is set whenever onCreate has completed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
