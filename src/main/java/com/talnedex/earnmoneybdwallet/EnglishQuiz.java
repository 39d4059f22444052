/*
 * Runs a timed multiple-choice quiz. It loads the question table into per-question lists, then
 * shows 20 randomly drawn questions one at a time, with the options shuffled across four buttons.
 * Each round starts a ten-second countdown that keeps the buttons disabled until it finishes. A
 * tap cancels the timer, scores the answer and opens a dialog naming the right one. Confirming the
 * dialog either shows a loaded interstitial ad, whose close handler moves to the next question, or
 * moves on directly; after the twentieth answer the right and wrong totals go to
 * QuizResultActivity.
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

public class EnglishQuiz extends AppCompatActivity {

    /**
     * Number of rounds per session. With 30 rows in quizData, 20 are drawn and 10 go unused each
     * time. The pool never runs empty, because it still holds 11 entries when the twentieth
     * question is drawn.
     */
    private static final int QUIZ_COUNT = 20;
    /**
     * Tallies raised in checkAnswer and sent as extras to the result screen; together they equal
     * the number of answered rounds.
     */
    private int rightAnserCount = 0;
    private int wrongAnserCount = 0;
    /**
     * 1-based number of the round on screen. It is raised only when moving to the next question,
     * either directly or from the ad close handler, and is compared with QUIZ_COUNT to end the
     * session.
     */
    private int quizCount = 1;
    /**
     * Countdown length in seconds before answers unlock; startTimer multiplies it by 1000 for the
     * timer.
     */
    private int TIME_COUNT=10;
    /**
     * Text of the correct option for the round on screen, captured before shuffling so it can be
     * matched against the tapped button's label.
     */
    private String rightAnswer;

    private Button answer1;
    private Button answer2;
    private Button answer3;
    private Button answer4;

    /**
     * Remaining question pool, where each entry is [question, correct answer, three wrong
     * answers]. showNextQuiz removes the drawn entry, so no question repeats within a session.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    private TextView countLabel;
    private TextView questionLabel;
    private TextView countDownLabel;
    /**
     * Recreated every round by startTimer. It must be non-null before checkAnswer or onDestroy
     * run, which holds because showNextQuiz starts it during onCreate.
     */
    private CountDownTimer countDownTimer;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_quiz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("English Quiz");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Starts loading the interstitial before the first question appears, giving it the first
        // round's countdown to arrive.
        initInterstitialAdPrepare();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads the banner ad; its listener only forwards onAdLoaded to the default behavior.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        // initView must run before initAction, because initAction disables the answer buttons and
        // showNextQuiz writes to the labels looked up here.
        initView();
        initAction();
    }

    private void initView() {
        countLabel = findViewById(R.id.countLabel);
        questionLabel = findViewById(R.id.questionLabel);
        answer1 = findViewById(R.id.answerBtn1);
        answer2 = findViewById(R.id.answerBtn2);
        answer3 = findViewById(R.id.answerBtn3);
        answer4 = findViewById(R.id.answerBtn4);
        countDownLabel=findViewById(R.id.countDownLabel);

    }

    /**
     * Question table in which index 0 of every row is the question, index 1 the correct answer and
     * indexes 2 to 4 wrong answers. Keep each row at exactly five strings with the correct answer
     * second, since initAction copies indexes 0 to 4 and showNextQuiz treats index 1 as the right
     * answer. Answer texts within a row should differ, because scoring compares button text.
     */
    String[][] quizData={
            {
                    "What describes the distance from the back of the \n" +
                            "corrective lens to the cornea?",
                    "Vertex distance",
                    "Pantoscopic angle",
                    "Fitting triangle",
                    "Trifocal lens",
            },
            //2
            {
                    "When writing a prescription, which abbreviation\n" +
                            "stands for once every day?", //question
                    "Qd",
                    "Bid",
                    "Qid",
                    "Tid",
            },
            //3
            {
                    "What is the onset for the medication Opthetic\n" +
                            "using 0.5% solution?",
                    "10-30 seconds",
                    "15-60 minutes",
                    "45-120 minutes",
                    "30-60 minutes",
            },
            //4
            {
                    "Which instrument provides laser-based, noncontact, non-invasive imaging of the retina?",
                    "Optical Coherence Tomography Scanner",
                    "Fundus Photography",
                    "Pachymetry",
                    "Automated Keratometers",

            },
            //5
            {
                    "Headaches or pain around the eye may be caused\n" +
                            "by poor drainage or infection of the",
                    "Sinuses",
                    "Posterior chamber",
                    "Nasolacrimal duct",
                    "Aqueous humor",

            },
            //6
            {
                    "If you want to build trust with patients and\n" +
                            "colleagues, what should you do?",
                    "None of the Above",
                    "Wait on your friends first",
                    "Make negative comments about a patient\u2019s appearance",
                    "Text, play games on your cell phone while patients are\n" +
                            "waiting",

            },
            //7
            {
                    "What does the root word phot mean?",
                    "Light",
                    "Color",
                    "Disease",
                    "Image",

            },
            //8
            {
                    "Fundus photography requires taking pictures of\n" +
                            "the back of the eye to document the health of:",
                    " All of the Above",
                    "Optic nerve",
                    "Blood vessels",
                    "Macula",

            },
            //9
            {
                    "The fastest-running terrestrial animal is:",
                    "cheetah",
                    "lion",
                    "man",
                    "jaguar",

            },
            //10
            {
                    "Bees must collect nectar from approximately how many flowers to\n" +
                            "make 1 pound of honeycomb?  Is it",
                    "20 million",
                    "10 thousand",
                    "2 million",
                    "50 million",

            },
            //11
            {
                    "Which prefix is often used with scientific terms to indicate that\n" +
                            "something is the same, equal or constant?",
                    "iso",
                    "mega",
                    "meta",
                    "quasi",

            },
            //12
            {
                    "The study of phenomena at very low temperatures is called:",
                    "cryogenics",
                    "heat transfer",
                    "morphology",
                    "crystallography",

            },
            //13
            {
                    "The branch of medical science which is concerned with the study of\n" +
                            "disease as it affects a community of people is called: ",
                    "epidemiology",
                    "oncology",
                    "paleontogy",
                    "pathology",

            },
            //14
            {
                    " Alpha (\u03B1) particles are helium (He) nucleus with a charge of",
                    "2e",
                    "e",
                    "3e",
                    "4e",

            },
            //15
            {
                    " Elements which emit natural radioactivity are known as",
                    " radioactive elements",
                    "radio elements",
                    "active elements",
                    "nuclear elements",

            },
            //16
            {
                    " Gamma (\u03B3) radiation are fast moving",
                    " photons",
                    " electrons",
                    "protons",
                    "neutrons",

            },
            //17
            {
                    "In air, alpha particles have range of",
                    "few centimeters",
                    "several thousand meters",
                    "several hundred meters",
                    "several meters",

            },
            //18
            {
                    "Phenomenon by which radiations split matter into negative and positive ions is called",
                    "ionization",
                    "radiation",
                    "transmutation",
                    "radioactivity",

            },
            //19
            {
                    "Harmful substance released by power plants and cars is",
                    "carbon dioxide",
                    "oxygen",
                    "potassium",
                    "magnesium",

            },
            //20
            {
                    "Large number of organisms can die if there is",
                    "low level of oxygen",
                    "low level of carbon dioxide",
                    "low level of methane",
                    "low level of ethane",

            },
            //21
            {
                    "Waste which takes 3 to 4 weeks to be decomposed in landfill is",
                    "banana peel",
                    "wooden log",
                    "disposable diaper",
                    "leather shoe",

            },
            //22
            {
                    "Strand of RNA is made of",
                    "All of these",
                    "Ribose sugar",
                    "Phosphate unit",
                    "Nitrogen base",

            },
            //23
            {
                    "Which of following activates more than 100 different enzymes?",
                    "Vitamin B",
                    "Vitamin A",
                    "Vitamin C",
                    "Vitamin D",

            },
            //24
            {
                    "Which of following are obtained from fruits, vegetables and cereals?",
                    "Monosaccharides",
                    "Sucrose",
                    "Cellulose",
                    "Starch",

            },
            //25
            {
                    "Which of following is not included in fat soluble vitamins?",
                    "Vitamin B",
                    "Vitamin A",
                    "Vitamin D",
                    "Vitamin E",

            },
            //26
            {
                    "In human diet, all cholesterol comes from",
                    "Animal products",
                    "Vegetable products",
                    "Both A and B",
                    "None of these",

            },
            //27
            {
                    "General formula of Monosaccharides is",
                    "(CH2O)n",
                    "CnH2n+2",
                    "CnH2n",
                    "CnH2n-2",

            },
            //28
            {
                    "Plants convert glucose (C6H12O6) in to",
                    "both A and B",
                    "starch",
                    "cellulose",
                    "sucrose",

            },
            //29
            {
                    "How many amino acids are synthesized by our bodies?",
                    "10",
                    "20",
                    "30",
                    "40",

            },
            //30
            {
                    "Which of following is obtained by heating bones and tendons in water?",
                    "Gelatin",
                    "Enzyme",
                    "Amylase",
                    "Lactase",

            },

    };

    /**
     * Copies each row of quizData into its own ArrayList, since showNextQuiz removes and shuffles
     * entries in place, which a fixed String array does not allow. It then disables the answers
     * and shows the first question.
     */
    public void initAction(){
        for (int i=0;i<quizData.length;i++){
            ArrayList<String> data=new ArrayList<>();
            //add question
            data.add(quizData[i][0]);
            // The correct answer is copied second, keeping it at index 1 where showNextQuiz reads
            // it.
            data.add(quizData[i][1]);
            data.add(quizData[i][2]);
            data.add(quizData[i][3]);
            data.add(quizData[i][4]);
            quizArray.add(data);
        }

        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);

        showNextQuiz();
    }

    /**
     * Draws one question at random from the remaining pool, shows it with its four options in
     * random order, and removes it from the pool. Example: with 30 entries, nextInt(30) returns,
     * say, 7. Entry 7's question goes to questionLabel and its index-1 text is saved as
     * rightAnswer. The question is then dropped, leaving four options that are shuffled onto the
     * buttons, and the pool shrinks to 29.
     */
    private void showNextQuiz() {
        // Disabled again each round so the player cannot answer until the new countdown finishes.
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);
        startTimer();
        // For every round after the first the caller has already raised quizCount, so the fifth
        // round shows "Questions : 5 / 20".
        countLabel.setText("Questions : "+ quizCount + " / "+QUIZ_COUNT);
        Random random=new Random();
        int randomNum=random.nextInt(quizArray.size());
        //quizArray has ArrayLists. So quizQ is one of them
        ArrayList<String> quizQ=quizArray.get(randomNum);
        //quizQ[0] is a quiz question so set it to questionLabel
        questionLabel.setText(quizQ.get(0));
        // Read before removing the question, because after remove(0) index 1 would point at a
        // wrong answer.
        rightAnswer=quizQ.get(1);
        // Removing the question leaves exactly the four options, at indexes 0 to 3, for the
        // shuffle and the buttons.
        quizQ.remove(0);
        Collections.shuffle(quizQ);
        answer1.setText(quizQ.get(0));
        answer2.setText(quizQ.get(1));
        answer3.setText(quizQ.get(2));
        answer4.setText(quizQ.get(3));
        // Drops the drawn entry by the same index chosen above, so later draws pick only unseen
        // questions.
        quizArray.remove(randomNum);
    }

    /**
     * Cancels the round's countdown, then compares the tapped button's text with rightAnswer and
     * shows a non-cancelable dialog with the verdict and the correct text.
     */
    public void checkAnswer(View view){
        countDownTimer.cancel();
        String alertTitle;
        // Looks the tapped view up again by its id to read its label; the view passed in must be
        // one of the answer buttons.
        Button answerBtn=findViewById(view.getId());
        String ansBtnText=answerBtn.getText().toString();
        // Exact text match. An option with leading spaces, such as " All of the Above", still
        // matches, since both strings come from the same row.
        if (ansBtnText.equals(rightAnswer)){
            alertTitle="Correct!";
            rightAnserCount++;
        }
        else {
            alertTitle="Wrong!";
            wrongAnserCount++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle);
        builder.setMessage("Answer: "+rightAnswer);
        // The session advances only from this OK handler or the ad close handler, never from the
        // dialog itself, which is why the dialog is made non-cancelable below.
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // quizCount is checked before being raised. When the twentieth round's
                        // dialog is confirmed, quizCount is 20, so the results open instead of a
                        // twenty-first question.
                        if (quizCount==QUIZ_COUNT){
                            Intent intent=new Intent(EnglishQuiz.this,QuizResultActivity.class);
                            intent.putExtra("RIGHT_ANSWER_COUNT",rightAnserCount);
                            intent.putExtra("WRONG_ANSWER_COUNT",wrongAnserCount);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                        else {
                            // If an ad is ready, advancing is left to onAdClosed, so the next
                            // question and countdown start only after the ad is dismissed;
                            // otherwise the quiz advances at once. Either path raises quizCount
                            // exactly once per round.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                quizCount++;
                                showNextQuiz();

                            }
                        }
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }
    /**
     * Shows TIME_COUNT+1 (11) until the first tick, then "WAIT : n" each second. On finish it
     * enables all four answer buttons and clears the label. The field keeps the latest timer so
     * checkAnswer and onDestroy can cancel it.
     */
    public void startTimer(){
        countDownLabel.setText(TIME_COUNT+1+"");
        countDownTimer=new CountDownTimer(TIME_COUNT*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms left shows "WAIT : 9".
                countDownLabel.setText("WAIT : "+millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                answer1.setEnabled(true);
                answer2.setEnabled(true);
                answer3.setEnabled(true);
                answer4.setEnabled(true);
                countDownLabel.setText("");

            }
        };
        countDownTimer.start();
    }
    /**
     * Creates the interstitial and sets its close handler, which performs the advance that
     * checkAnswer skipped: raise quizCount, show the next question, and request a fresh ad for a
     * later round.
     */
    private void initInterstitialAdPrepare(){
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
     * Starts an asynchronous load. isLoaded stays false until it completes, so checkAnswer
     * advances directly in the meantime.
     */
    private void requestNewInterstitial() {
        final AdRequest interstitalRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitalRequest);
    }
    /**
     * The toolbar's up arrow is handled as a back press, leaving the quiz without showing results.
     */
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
        // Stops the running countdown so its onFinish does not touch views of a destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
