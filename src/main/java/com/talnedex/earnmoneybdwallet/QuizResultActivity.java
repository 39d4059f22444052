/*
 * Shows the result of a finished quiz and credits the earned points to the user's account.
 * onCreate reads the right and wrong answer counts from the launching intent and turns them into a
 * point amount. It sends that amount to the server with the mobile number and password saved in
 * PrefManager, and stores the total the server returns under "user_point". The home button and the
 * back key both return to MainActivity instead of the previous screen.
 */
package com.talnedex.earnmoneybdwallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talnedex.earnmoneybdwallet.api.ApiClient;
import com.talnedex.earnmoneybdwallet.api.ApiRest;
import com.talnedex.earnmoneybdwallet.manager.PrefManager;
import com.talnedex.earnmoneybdwallet.model.User;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultActivity extends AppCompatActivity {

    private TextView resultLabel,totalPoint;
    private Button returnHomeBtn;
    private ApiClient apiClient;

    private PrefManager prf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        prf = new PrefManager(getApplicationContext());
        // These saved credentials go with the point amount in the userPoint request, so they must
        // already be stored before this screen opens.
        final String mobile = prf.getString("user_mobile");
        final String password = prf.getString("user_password");
        prf.getString("total_point");

        resultLabel = findViewById(R.id.resultLabel);
        totalPoint = findViewById(R.id.totalPoint);
        returnHomeBtn = findViewById(R.id.returnHomeBtn);

        // A missing extra defaults to 0, so a launch without the counts shows "0 / 20" and sends
        // "0" points.
        int rightAnswer = getIntent().getIntExtra("RIGHT_ANSWER_COUNT",0);
        int wrongAnswer = getIntent().getIntExtra("WRONG_ANSWER_COUNT",0);
        resultLabel.setText(rightAnswer + " / 20");

        // Each right answer earns 10 and each wrong answer 5, so 14 right and 6 wrong give 140 +
        // 30 = 170, sent as the string "170".
        final String totalPointAdd = Integer.toString((rightAnswer*10)+(wrongAnswer*5));
        totalPoint.setText("Now points: "+totalPointAdd);

        // A recreated screen (after a rotation) has already sent these points once.
        if (savedInstanceState == null) apiClient.getClient().create(ApiRest.class).userPoint("YOUR_API_KEY",mobile,password,totalPointAdd).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResponse().equals("ok")) {
                        // Only the server's returned total is saved, not the locally computed
                        // amount; RedeemActivity reads this same "user_point" key to show the
                        // balance.
                        prf.setString("user_point",response.body().getTotalPoint());

                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // The points shown on screen stay as computed even when the request fails.
                Toasty.error(QuizResultActivity.this, "Something Error", Toast.LENGTH_SHORT).show();
            }
        });

        returnHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addIntent = new Intent(QuizResultActivity.this,MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity in
                // the task, so this screen and the quiz screens before it leave the back stack.
                addIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(addIntent);
                overridePendingTransition(R.anim.back_enter,R.anim.back_exit);
            }
        });


    }

    @Override
    public void onBackPressed() {

        // Back repeats the home button's navigation, so the user cannot step back into the
        // finished quiz.
        Intent i = new Intent(QuizResultActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.back_enter,R.anim.back_exit);
    }
}
