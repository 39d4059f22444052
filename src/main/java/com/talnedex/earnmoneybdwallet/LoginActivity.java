/*
 * Signs a user in with a mobile number and password. Both fields are checked against patterns,
 * then a login request is sent in the background, and its reply decides whether to open the main
 * screen. On an "ok" reply with status "1", the user's profile fields and a login flag are stored
 * in preferences before MainActivity starts and this screen closes; every other outcome shows an
 * error toast. A loading view is shown while the request runs and hidden on every outcome, and
 * leaving with back needs two presses within two seconds.
 */
package com.talnedex.earnmoneybdwallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.talnedex.earnmoneybdwallet.api.ApiClient;
import com.talnedex.earnmoneybdwallet.api.ApiRest;
import com.talnedex.earnmoneybdwallet.manager.PrefManager;
import com.talnedex.earnmoneybdwallet.model.User;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private EditText mobileExt,passwordExt;
    private ApiClient apiClient;
    private Button loginBtn;
    private TextView signUpTxt;
    private AwesomeValidation awesomeValidation;
    private RelativeLayout load_more;
    /**
     * Preference store that receives the login flag and profile fields after a successful sign-in.
     */
    private PrefManager prf;
    private static final int TIME_INTERVAL = 2000;
    /**
     * Time of the last unconfirmed back press; it starts at 0, so the first press always shows the
     * hint.
     */
    private long mBackPressed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prf=new PrefManager(getApplicationContext());
        // Rules are registered in startLogin and checked together on each login tap.
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        load_more=findViewById(R.id.load_more);
        // Runs after the preferences, validator and loading view exist, since its click handlers
        // use all three.
        startLogin();

    }
    private void startLogin() {
        mobileExt=findViewById(R.id.mobileExt);
        passwordExt=findViewById(R.id.passwordExt);
        loginBtn=findViewById(R.id.loginBtn);
        signUpTxt=findViewById(R.id.signUpTxt);
        signUpTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LoginActivity.this,SignUpActivity.class);
                startActivity(intent);
            }
        });
        // The mobile number must be one or more digits or whitespace characters. The password
        // needs at least six characters, including a lowercase letter, an uppercase letter and a
        // digit, so "Abc123" passes and "abc123" fails.
        awesomeValidation.addValidation(this, R.id.mobileExt, "[0-9\\s]+", R.string.err_tel);
        awesomeValidation.addValidation(this, R.id.passwordExt, "(?=.*[a-z])(?=.*[A-Z])(?=.*[\\d]).{6,}", R.string.err_password);
        /*part below is about Login*/
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent if any rule fails; validate() checks both fields each time.
                if(awesomeValidation.validate()) {
                    // The loading view is shown before the request, and every callback branch
                    // below hides it again.
                    load_more.setVisibility(View.VISIBLE);
                    String mobile= mobileExt.getText().toString();
                    String password= passwordExt.getText().toString();
                    // Retrofit runs the request asynchronously and delivers onResponse or
                    // onFailure on the main thread.
                    apiClient.getClient().create(ApiRest.class).loginUser("API_KEY_PLACEHOLDER",
                            mobile,
                            password)
                            .enqueue(new Callback<User>() {
                                @Override
                                public void onResponse(Call<User> call, Response<User> response) {
                                    // Status codes outside 2xx go to the generic error. A 2xx body
                                    // is then routed by its response field: "ok", "error" or
                                    // anything else.
                                    if (response.isSuccessful()){
                                        if (response.body().getResponse().equals("ok")){
                                            // Only user status "1" is let in; any other status on
                                            // an "ok" reply is reported as a banned user, and
                                            // nothing is stored.
                                            if (response.body().getUserStatus().equals("1")){
                                                // Preferences are written before MainActivity
                                                // starts. finish() then removes this screen, so back
                                                // from the main screen does not return here.
                                                prf.setString("login","true");
                                                Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                                                prf.setString("user_id",response.body().getUserId());
                                                prf.setString("user_name",response.body().getUserName());
                                                prf.setString("user_email",response.body().getUserEmail());
                                                prf.setString("user_mobile",response.body().getUserMobile());
                                                prf.setString("user_password",response.body().getUserPassword());
                                                prf.setString("user_refer",response.body().getUserRefCode());
                                                prf.setString("user_point",response.body().getTotalPoint());
                                                startActivity(intent);
                                                finish();

                                                Toasty.success(LoginActivity.this, "Success", Toast.LENGTH_SHORT).show();
                                                load_more.setVisibility(View.GONE);
                                            }else {
                                                Toasty.error(LoginActivity.this, "User is banned", Toast.LENGTH_SHORT).show();
                                                load_more.setVisibility(View.GONE);
                                            }
                                        }else if (response.body().getResponse().equals("error")){
                                            Toasty.error(LoginActivity.this, "Your input mobile number & password is incorrect", Toast.LENGTH_SHORT).show();
                                            load_more.setVisibility(View.GONE);
                                        }else {
                                            Toasty.error(LoginActivity.this, "Something error", Toast.LENGTH_SHORT).show();
                                            load_more.setVisibility(View.GONE);
                                        }
                                    }else {
                                        Toasty.error(LoginActivity.this, "Something error", Toast.LENGTH_SHORT).show();
                                        load_more.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFailure(Call<User> call, Throwable t) {
                                    load_more.setVisibility(View.GONE);
                                    Toasty.error(LoginActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });
    }
    /*on backpress*/
    @Override
    public void onBackPressed() {
        // Exits only if the previous press was under 2000 ms ago. Presses at t and t+1500 exit,
        // while presses at t and t+2500 show the hint twice, the second press restarting the
        // window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            Toasty.warning(getBaseContext(), "Tap to exit", Toast.LENGTH_SHORT).show();
        }
        mBackPressed = System.currentTimeMillis();
    }

}
