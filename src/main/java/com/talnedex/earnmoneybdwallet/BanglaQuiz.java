/*
 * Runs a timed Bangla multiple-choice quiz of QUIZ_COUNT rounds, with a banner ad and an
 * interstitial ad between rounds. onCreate starts loading the ads, binds the views, copies
 * quizData into quizArray and shows the first question. Each round, showNextQuiz picks and removes
 * a random question, shuffles its four options onto the buttons and starts a countdown that only
 * enables the buttons when it ends. checkAnswer scores the tapped button and shows a dialog. Its
 * OK button either opens QuizResultActivity with the two counts, or moves to the next round
 * directly or after the interstitial closes.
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

public class BanglaQuiz extends AppCompatActivity {

    /**
     * Replaced by a new timer on every round in startTimer, so cancel calls always reach the most
     * recent one.
     */
    private CountDownTimer countDownTimer;

    private TextView countLabel, questionLabel, countDownLabel;
    private Button answer1, answer2, answer3, answer4;

    /**
     * Text of the correct option for the current round, compared against the tapped button's text
     * in checkAnswer.
     */
    private String rightAnswer;
    /**
     * Tallies passed to QuizResultActivity as RIGHT_ANSWER_COUNT and WRONG_ANSWER_COUNT once the
     * last round is answered.
     */
    private int rightAnserCount = 0;
    private int wrongAnserCount = 0;
    /**
     * One-based number of the round on screen; it is increased in two places, the dialog's no-ad
     * branch and onAdClosed, and each path advances exactly once per answer.
     */
    private int quizCount = 1;
    /**
     * Number of rounds per session; quizArray must hold at least this many rows, because every
     * round removes one and picking from an empty list throws.
     */
    private static final int QUIZ_COUNT = 20;

    /**
     * Seconds the player must wait before the answer buttons become tappable.
     */
    private int TIME_COUNT = 10;

    private InterstitialAd mInterstitialAd;

    private AdView mAdView;

    /**
     * Working copy of quizData as mutable lists; rows shrink when their question is removed and
     * the outer list shrinks by one row per round.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();

    /**
     * Each row is the question text, then the correct answer, then three wrong answers;
     * showNextQuiz depends on the correct answer sitting at index 1.
     */
    String quizData[][] = {
            {"বাংলাদেশের জাতিয় ফল কি ?", "কাঠাল", "আম", "জাম", "লিছু"},
            {"বাংলাদেশের জাতিয় ফুল কি ?", "শাপলা", "গোলাপ", "জবা", "হাছনাহেনা"},
            {"বাংলাদেশের রাজধানী কেনটি ?", "ঢাকা", "চট্রোগ্রাম", "বরিশাল", "ময়মনশিংহ"},
            {"বাংলাদেশের জাতিয় মাছ কি ?", "ইলিশ", "রুই", "মাগুর", "কাতল"},
            {"ঢাকার পুরাতন নাম কি ?", "জাহিঙ্গীরনগর", "বিজয়নগর", "পুরানঢাকা", "গুলিস্থান"},
            {"পানি কি পদার্থ ?", "তরল", "কঠিণ", "সরল", "বাস্পিয়"},
            {"আসাদের শার্ট’ কবিতার লেখক কে?", "শামসুর রহমান", "অমিয় চক্রবর্তী", "আব্দুল মান্নান সৈয়দ", "আল মাহমুদ"},
            {"রবীন্দ্রনাথ ঠাকুরের ‘গীতাঞ্জলি’ কাব্য প্রকাশিত হয় কত সনে?", "১৯১০", "১৯১১", "১৯১২", "১৯১৩"},
            {"সৈয়দ মুস্তাফা সিরাজের গ্রন্থ কোনটি?", "অলীক মানুষ", "ফুল বউ", "কৈবর্ত খণ্ড", "রহু চন্ডালের হাড়"},
            {"কবি কায়কোবাদ রচিত ‘মহাশ্মশান’ কাব্যের ঐতিহাসিক পটভূমি ছিল", "তৃতীয় পানিপথের যুদ্ধ", "পলাশীর যুদ্ধ", "১৮৫৭ সালের সিপাহী বিদ্রোহ", "ছিয়াত্তরের মন্বন্তর"},
            {"‘ঔ’- কোন ধরনের স্বরধ্বনি ?", "যৌগিক স্বরধ্বনি", "তালব্য স্বরধ্বনি", "মিলি স্বরধ্বনি", "কোনোটিই নয়"},
            {"‘জলে -স্থলে’ কি সমাস?", "অলুক দ্বন্দ্ব", "একশেষ দ্বন্দ্ব", "বিপরীতার্থক দ্বন্দ্ব'", "সমার্থক দ্বন্দ্ব"},
            {"মুহাম্মদ আব্দুল হাই রচিত ধ্বনি বিজ্ঞান বিষয়ক গ্রন্থের নাম কি?", "ধ্বনিবিজ্ঞান ও বাংলা ধ্বনিতত্ত্ব", "ধ্বনিবিজ্ঞানের কথা", "আধুনিক বাংলা ধ্বনিবিজ্ঞান", "বাংলা ধ্বনিবিজ্ঞান"},
            {"Ode কী?", "কোরাস গান", "খন্ড কবিতা", "পত্রকাব্য", "শোক কবিতা"},
            {"কোন বাক্যটি শুদ্ধ?", "আপনি সপরিবারে আমন্ত্রিত।", "তোমার পরশ্রীকাতরতায় আমি মুগ্ধ", "সেদিন থেকেই তিনি সেখানে আর যায় না।", "তার কথা শুনে আমি আশ্চর্যানিত হলাম।"},
            {"নিচের কোনটি অশুদ্ধ?", "দোষী - নির্দোষী", "নিষ্পাপ - পাপিনী", "প্রসন্ন - বিষণ্ণ", "অহিংস - সহিংস"},
            {"অলৌকিক ইস্টিমার গ্রন্থের রচয়িতা কে?", "হুমায়ুন আজাদ", "হেলাল হাফিজ", "আসাদ চৌধুরী", "রফিক আজাদ"},
            {"শাক্ত পদাবলীর জন্য বিখ্যাত__", "রামপ্রসাদ সেন", "এন্টনি ফিরিঙ্গি", "দাশরথি রায়", "রামনিধি গুপ্ত"},
            {"“সমভিব্যাহারে” শব্দটির অর্থ কি?", "একযোগে", "সম ভাবনায়", "সমান ব্যবহারে", "একাগ্রতায়"},
            {"কোনটি মৌলিক শব্দ?", "গোলাপ", "মানব", "একাঙ্ক", "ধাতব"},
            {"অম্বর এর প্রতিশব্দ কোনটি?", "আকাশ", "সমুদ্র", "জল", "পৃথিবী"},
            {"জন্ডিস একটি-", "কোনটি নয়", "নাটক", "গল্প সংকলন", "উপন্যাস"},
            {"চন্দনা চরিত্রের স্রষ্টা কে?", "রবীন্দ্রনাথ ঠাকুর", "বুদ্ধদেব বসু", "মীর মোশারফ হোসেন", "সৈয়দ শামসুল হক"},
            {"নদী ও নারী উপন্যাসের রচয়িতা কে?", "হুমায়ুন করিম", "রশীদ করিম", "আবুল ফজল", "কাজী আবদুল ওদুদ"},
            {"কোনটি রবীন্দ্রনাথ ঠাকুরের কাব্যগ্রন্থ?", "শেষ লেখা", "শেষ প্রশ্ন", "শেষ কথা", "শেষ দিন"},
            {"কোনটি জসীমউদ্দীনের রচনা ?", "ঠাকুর বাড়ির আঙিনা", "ভাওয়াল গড়ের উপাখ্যান", "হাঁসুলী বাঁকের উপকথা", "গাজী মিয়ার বস্তানী"},
            {"কোনটি বিদ্যাসাগরের আত্মজীবনীমূলক ?", "আত্মচরিত", "আত্মকথা", "আত্মজিজ্ঞাসা", "আমার কথা"},
            {"বিদ্যাপতি কোন রাজসভার কবি ছিলেন ?", "মিথিলা", "বিক্রমপুর", "কৃষ্ণনগর", "রোসাঙ্গ"},
            {"চন্দ্রাবতী কি ?", "কাব্য", "পদাবলী", "পালাগান", "নাটক"},
            {"আসাদের শার্ট’ কবিতার লেখক কে?", "শামসুর রহমান", "আল মাহমুদ", "আব্দুল মান্নান সৈয়দ", "অমিয় চক্রবর্তী"},
            {"রবীন্দ্রনাথ ঠাকুরের ‘গীতাঞ্জলি’ কাব্য প্রকাশিত হয় কত সনে?", "১৯১০", "১৯১১", "১৯১২", "১৯১৩"},
            {"সৈয়দ মুস্তাফা সিরাজের গ্রন্থ কোনটি?", "অলীক মানুষ", "রহু চন্ডালের হাড়", "কৈবর্ত খণ্ড", "ফুল বউ"},
            {"কবি কায়কোবাদ রচিত ‘মহাশ্মশান’ কাব্যের ঐতিহাসিক পটভূমি ছিল-", "তৃতীয় পানিপথের যুদ্ধ", "পলাশীর যুদ্ধ", "১৮৫৭ সালের সিপাহী বিদ্রোহ", "ছিয়াত্তরের মন্বন্তর"},
            {"বিস্ময়াপন্ন’ সমস্ত পদটির সঠিক ব্যাসবাক্য কোনটি?", "বিস্ময়কে আপন্ন", ".বিস্ময় দ্বারা আপন্ন", "বিস্ময়ে আপন্ন", "বিস্ময়ে যে আপন্ন"},
            {"একবার ফল দিয়ে যে গাছ মারা যায়-", "ওষধি", "ঔষধী", "ওষধী", "ঔষধি"},
            {"নিচের কোনটি শরৎচন্দ্র চট্রোপাধ্যায়ের ছদ্মনাম?", "অনিলাদেবী", "বীরবল", "ভিমরুল", "যাযাবর"},
            {"কবি কাজী নজরুল ইসলাম \\’সঞ্চিতা\\’ কাব্যগ্রন্থটি কাকে উৎসর্গ করেছিলেন?", "রবীন্দ্রনাথ ঠাকুরকে", "বারীন্দ্রকুমার ঘোষকে", "বীরজাসুন্দরী দেবীকে", "মুজাফফর আহমদকে"},
            {"মোদের গরব, মোদের আশা/আ-মরি বাংলা ভাষা\\’র রচয়িতা_", "অতুল প্রসাদ সেন", "রামনিধি গুপ্ত", "রবীন্দ্রনাথ ঠাকুর", "সত্যেন্দ্রনাথ দত্ত"},
            {"কোনটি উইলিয়াম কেরির রচনা?", "কথোপকথন", "বাইবেল", "হিতোপদেশ", "লিপিমালা"},
            {"সিকান্দার আবু জাফর সম্পাদিত সাহিত্য পত্রিকা –", "সমকাল", "সমান্তরাল", "লোকায়ত", "সমতট"},
            {"নিচের কোনটি জসীমউদ্দীনের নাটক ?", "বেদের মেয়ে", "রাখালী", "মাটির কান্না", "বোবা কাহিনী"},
            {"‘অন্যপুষ্ট’ কোন পাখিকে বলা হয়?", "কোকিল", "কাক", "ময়না", "কবুতর"},
            {"জাহান্নাম হইতে বিদায়\\’ উপন্যাসটির লেখক কে?", "শওকত ওসমান", "আবু রুশদ", "আহসান হাবিব", "আবুল ফজল"},
            {"পদাবলী লিখেছেন_", "রবীন্দ্রনাথ ঠাকুর", "মাইকেল মধুসূদন দত্ত", "ঈশ্বরচন্দ্র গুপ্ত", "কায়কোবাদ"},
            {"সন্ধির প্রধান সুবিধা কী?", "উচ্চারণের সুবিধা", "চিহ্ন", "লেখার সুবিধা", "পড়ার সুবিধা"},
            {"কোন শব্দটি বহুব্রীহি সমাসে নিষ্পন্ন?", "দশানন", "সিংহাসন", "চৌরাস্তা", "চাঁদবদন"},
            {"গাং\\’ শব্দটি_", "হিন্দি", "কোরিয়ান", "জাপানি", "তুর্কি"},
            {"বাগধারা ব্যাকরণের কোন অংশে আলোচিত হয়?", "বাক্যতত্ত্ব", "শব্দতত্ত্ব", "ধ্বনিতত্ত্ব", "অর্থতত্ত্ব"},
            {"মহাপ্রাণ ধ্বনি কোনটি?", "ঘ", "গ", "ক", "কোনটিই নয়"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangla_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Bangla Quiz");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Loading starts before the first question so an interstitial may be ready when the first
        // answer dialog is dismissed.
        initInterstitialAdPrepare();

        /**GoogleAdd*/
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        // initView must run first because initAction and showNextQuiz write to the labels and
        // buttons it looks up.
        initView();
        initAction();
    }

    private void initView(){
        countLabel = findViewById(R.id.countLabel);
        questionLabel = findViewById(R.id.questionLabel);
        answer1 = findViewById(R.id.answerBtn1);
        answer2 = findViewById(R.id.answerBtn2);
        answer3 = findViewById(R.id.answerBtn3);
        answer4 = findViewById(R.id.answerBtn4);
        countDownLabel = findViewById(R.id.countDownLabel);

    }

    public void initAction() {

        // Copies each row into a new list so that the removal and shuffling in showNextQuiz never
        // alter quizData itself.
        for (int i = 0; i < quizData.length; i++) {
            ArrayList<String> tmpArray = new ArrayList<>();
            tmpArray.add(quizData[i][0]);
            tmpArray.add(quizData[i][1]);
            tmpArray.add(quizData[i][2]);
            tmpArray.add(quizData[i][3]);
            tmpArray.add(quizData[i][4]);
            quizArray.add(tmpArray);
        }

        /**Clickable false*/
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);

        showNextQuiz();
    }

    private void showNextQuiz() {

        /**Clickable false*/
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);

        startTimer();

        // On the third round this reads "Questions : 3 / 20".
        countLabel.setText("Questions : " + quizCount + " / " +QUIZ_COUNT);

        Random random = new Random();
        // Picks a row among those still unused; nextInt requires a positive size.
        int randomNumber = random.nextInt(quizArray.size());

        ArrayList<String> quiz = quizArray.get(randomNumber);
        questionLabel.setText(quiz.get(0));

        // Read before the question is removed, while the correct answer is still at index 1.
        rightAnswer = quiz.get(1);

        // Dropping the question leaves the four options; after shuffling, a row {Q, A, B, C, D}
        // could become [C, A, D, B], putting the correct answer A on answer2.
        quiz.remove(0);
        Collections.shuffle(quiz);

        answer1.setText(quiz.get(0));
        answer2.setText(quiz.get(1));
        answer3.setText(quiz.get(2));
        answer4.setText(quiz.get(3));

        // Removing the used row means no question repeats within one session.
        quizArray.remove(randomNumber);

    }

    public void checkAnswer(View view) {

        // Stops the current countdown so its onFinish cannot run after the answer.
        countDownTimer.cancel();

        // The tapped view's id resolves back to the same button, whose label is then matched as a
        // string, so the options within one row must be distinct.
        Button clickBtn = findViewById(view.getId());
        String btnTxt = clickBtn.getText().toString();
        String alertTitle = "";
        if (btnTxt.equals(rightAnswer)) {
            alertTitle = "Correct!";
            rightAnserCount++;
        } else {
            alertTitle = "Wrong!";
            wrongAnserCount++;
        }

        // The dialog reveals the correct answer whichever way the tap was scored.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After the last round, the result screen receives both tallies and no further
                // question is drawn.
                if (quizCount == QUIZ_COUNT) {
                    Intent intent = new Intent(BanglaQuiz.this, QuizResultActivity.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", rightAnserCount);
                    intent.putExtra("WRONG_ANSWER_COUNT", wrongAnserCount);

                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    return;
                } else {

                    /**Turn on google Add*/
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else {
                        quizCount++;
                        showNextQuiz();
                    }
                }

            }
        });
        // Without a cancellable dialog, OK is the only way on, so every answer moves the quiz
        // forward exactly once.
        builder.setCancelable(false);
        builder.show();
    }


//timer progress here

    public void startTimer() {
        // Shows TIME_COUNT + 1, for example "11", until the first tick replaces it.
        countDownLabel.setText(TIME_COUNT + 1 + "");

        // A 10-second timer ticking every second; with TIME_COUNT of 10 that is 10000 ms total.
        countDownTimer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Converts the remaining milliseconds to whole seconds, so 7400 ms shows "WAIT :
                // 7".
                countDownLabel.setText("WAIT : " + l / 1000);

            }

            @Override
            public void onFinish() {
                // The wait is over, so the four options become tappable.
                answer1.setEnabled(true);
                answer2.setEnabled(true);
                answer3.setEnabled(true);
                answer4.setEnabled(true);

                countDownLabel.setText("");

            }
        };
        countDownTimer.start();
    }


    private void initInterstitialAdPrepare(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad_id));
        // Closing the ad advances to the next round and immediately requests another ad for the
        // following break.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                quizCount++;
                showNextQuiz();
                requestNewInterstitial();
            }
        });
        // The first load is requested here; later loads are requested only after an ad is closed.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    /** Button Back*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow is handled like the system back button.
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
        // Cancelling stops a pending onFinish from touching the buttons after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
