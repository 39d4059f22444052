/*
 * Lets the user withdraw points to a mobile payment account. onCreate shows the balance stored
 * under "user_point" and calls startWithdraw, which registers the input rules and the button
 * handler. A click that passes validation shows the loading overlay, then sends the amount,
 * payment number, selected method and saved credentials to the server. An "ok" reply stores the
 * new total and returns to MainActivity. A "limit" reply shows the server's message, and any other
 * outcome shows an error; each branch hides the overlay.
 */
package com.talnedex.earnmoneybdwallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnedex.earnmoneybdwallet.api.ApiClient;
import com.talnedex.earnmoneybdwallet.api.ApiRest;
import com.talnedex.earnmoneybdwallet.manager.PrefManager;
import com.talnedex.earnmoneybdwallet.model.Redeem;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemActivity extends AppCompatActivity {

    private PrefManager prf;
    private AwesomeValidation awesomeValidation;
    private EditText paymentNumber,paymentPoint;
    private TextView totalPointTv;
    /**
     * The balance string is displayed exactly as read from preferences, without parsing.
     */
    private String totalPoint;
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button withdrawBtn;
    private RelativeLayout load_more;

    private AdView mAdView;
    private ApiClient apiClient;

    int countPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Quiz Menu");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        load_more = findViewById(R.id.load_more);

        mAdView = findViewById(R.id.adView);
        // The ad request is built with no targeting or test-device options.
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        prf = new PrefManager(getApplicationContext());
        // This key is written by QuizResultActivity and by a successful withdrawal here, so the
        // label shows whatever total was last stored.
        totalPoint =  prf.getString("user_point");
        totalPointTv = findViewById(R.id.totalPointTv);
        totalPointTv.setText("Your Total Point: "+totalPoint);

        // Must run after setContentView and after awesomeValidation is created, because it looks
        // up views and adds rules to that validator.
        startWithdraw();




    }


    private void startWithdraw(){

        radioGroup = findViewById(R.id.radioGroup);
        paymentNumber = findViewById(R.id.paymentEtx);
        paymentPoint = findViewById(R.id.amountEtx);
        withdrawBtn = findViewById(R.id.withdrawBtn);

        // The payment number may contain only digits and whitespace, so "017 1234" passes and
        // "+8801" fails on the plus sign.
        awesomeValidation.addValidation(this,R.id.paymentEtx, "[0-9\\s]+", R.string.err_tel);
        // The amount needs at least four digit or whitespace characters, so "1000" passes and
        // "500" fails; spaces count toward the four.
        awesomeValidation.addValidation(this,R.id.amountEtx,"[0-9\\s]{4,}",R.string.err_amount);

        withdrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate() checks every registered rule, marks failing fields with their error
                // strings, and returns false so nothing is sent.
                if (awesomeValidation.validate()){



                    // The overlay stays visible until one of the callback branches below hides it.
                    load_more.setVisibility(View.VISIBLE);
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    // The method sent is the label text of whichever radio button in the group is
                    // checked.
                    radioButton = findViewById(selectedId);
                    final String paymentNum = paymentNumber.getText().toString();
                    String payPoint = paymentPoint.getText().toString();
                    String method = radioButton.getText()+"";
                    String mobile = prf.getString("user_mobile");
                    String password = prf.getString("user_password");

                    // The amount is sent as the typed string; checking the balance and the limit
                    // is left to the server's reply.
                    apiClient.getClient().create(ApiRest.class).userWithdraw("YOUR_API_KEY",mobile,password,payPoint,paymentNum,method).enqueue(new Callback<Redeem>() {
                        @Override
                        public void onResponse(Call<Redeem> call, Response<Redeem> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getResponse().equals("ok")) {

                                    // getTotalPoint is converted with toString here, and the
                                    // result replaces the stored balance that every screen reads.
                                    prf.setString("user_point", response.body().getTotalPoint().toString());

                                    // CLEAR_TOP returns to the existing MainActivity and removes
                                    // this screen from the back stack.
                                    Intent i = new Intent(RedeemActivity.this, MainActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.back_enter,R.anim.back_exit);

                                    // The context is still this activity, so the toast appears
                                    // over the screen being left. Concatenating with "" turns the
                                    // message into a String.
                                    Toasty.success(RedeemActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    load_more.setVisibility(View.GONE);



                                } else if (response.body().getResponse().equals("limit") ) {
                                    // On a "limit" reply the form stays filled in, so the user can
                                    // change the amount and try again.
                                    Toasty.error(RedeemActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    load_more.setVisibility(View.GONE);

                                } else {
                                    Toasty.error(RedeemActivity.this, "Something error", Toast.LENGTH_SHORT).show();
                                    load_more.setVisibility(View.GONE);
                                }
                            } else {
                                Toasty.error(RedeemActivity.this, "Something error", Toast.LENGTH_SHORT).show();
                                load_more.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<Redeem> call, Throwable t) {

                            // onFailure runs when no HTTP response arrives or the reply cannot be
                            // converted. It shows a fixed message and keeps the form.
                            Toasty.error(RedeemActivity.this, "Your point not enough", Toast.LENGTH_SHORT).show();
                            load_more.setVisibility(View.GONE);

                        }
                    });
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed to onBackPressed, so it acts exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The default handling finishes this activity and shows the screen that opened it.
        super.onBackPressed();

    }


}
