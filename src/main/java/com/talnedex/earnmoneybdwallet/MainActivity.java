/*
 * The home screen. It reads the stored login flag through PrefManager, and unless the flag is
 * exactly "true" it starts LoginActivity and finishes. A logged-in user sees the saved name and
 * points, and the two buttons open the quiz menu and the redeem screen.
 */
package com.talnedex.earnmoneybdwallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talnedex.earnmoneybdwallet.manager.PrefManager;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefManager prf = new PrefManager(getApplicationContext());
        // PrefManager returns "" for an unset key, so a first launch never matches "true" and goes
        // to login instead of failing on null.
        if (!prf.getString("login").equals("true")) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
            // Returning here keeps the home layout from being inflated and wired on an activity
            // that is already finishing.
            return;
        }
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.userNameTv)).setText(prf.getString("user_name"));
        ((TextView) findViewById(R.id.userPointTv)).setText("Points: " + prf.getString("user_point"));

        findViewById(R.id.quizMenuBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, QuizMenuActivity.class));
            }
        });
        findViewById(R.id.redeemBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, RedeemActivity.class));
            }
        });
    }
}
