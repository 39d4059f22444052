/*
 * Shows a menu of four quiz screens with a banner ad, and places an interstitial ad in front of
 * each navigation when one is ready. A tap either shows the loaded ad and records the chosen
 * screen in open_action, or, with no ad loaded, opens that screen at once. When the ad closes, its
 * listener opens the recorded screen and requests the next ad. The chosen screen therefore opens
 * on either path.
 */
package com.talnedex.earnmoneybdwallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class QuizMenuActivity extends AppCompatActivity {
    private LinearLayout banglaQuiz,englishQuiz,generalQuiz,learnAndEarn;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Code of the screen to open once the interstitial closes: 1000 BanglaQuiz, 2000 LearnAndEarn,
     * 3000 EnglishQuiz, 4000 GeneralQuiz. Its initial value 0 opens nothing; it is set only right
     * after show() and is not cleared after use.
     */
    int open_action = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_menu);
        // Created before the click listeners below, which read mInterstitialAd on every tap.
        initInterstitialAdPrepare();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Quiz Menu");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        banglaQuiz=findViewById(R.id.banglaQuiz);
        learnAndEarn=findViewById(R.id.learnAndEarn);
        englishQuiz=findViewById(R.id.englishQuiz);
        generalQuiz=findViewById(R.id.generalQuiz);
        /*Action*/
        banglaQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is false while a load is in flight, including right after each ad
                // closes, so a quick second tap opens its screen directly without an ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Setting the code after show() still works, because onAdClosed runs only once
                    // the user dismisses the ad, by which time the code is stored.
                    open_action=1000;
                } else {
                    Intent intent=new Intent(QuizMenuActivity.this,BanglaQuiz.class);
                    startActivity(intent);
                }
            }
        });
        learnAndEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    open_action=2000;
                } else {
                    Intent intent=new Intent(QuizMenuActivity.this,LearnAndEarn.class);
                    startActivity(intent);
                }
            }
        });
        englishQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    open_action=3000;
                } else {
                    Intent intent=new Intent(QuizMenuActivity.this,EnglishQuiz.class);
                    startActivity(intent);
                }

            }
        });
        generalQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    open_action=4000;
                } else {
                    Intent intent=new Intent(QuizMenuActivity.this,GeneralQuiz.class);
                    startActivity(intent);
                }

            }
        });
    }
    private void initInterstitialAdPrepare(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // open the screen chosen before the ad was shown
                switch (open_action) {
                    case 1000:
                        Intent intent1=new Intent(QuizMenuActivity.this,BanglaQuiz.class);
                        startActivity(intent1);
                        break;
                    case 2000:
                        Intent intent=new Intent(QuizMenuActivity.this,LearnAndEarn.class);
                        startActivity(intent);
                        break;
                    case 3000:
                        Intent intent2=new Intent(QuizMenuActivity.this,EnglishQuiz.class);
                        startActivity(intent2);
                        break;
                    case 4000:
                        Intent intent3=new Intent(QuizMenuActivity.this,GeneralQuiz.class);
                        startActivity(intent3);
                        break;
                }
                // A new ad is requested after every close, whatever open_action holds, since a
                // shown interstitial cannot be shown again.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }
    /**
     * Loads asynchronously; until the load completes, taps fall through to direct navigation.
     */
    private void requestNewInterstitial() {
        final AdRequest interstitalRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitalRequest);
    }
    /**
     * The toolbar's up arrow acts as a back press, leaving the menu.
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
}
