/*
 * Registers a new user account. onCreate creates the validator before calling registerUser, which
 * adds input rules for name, mobile number, password and password confirmation and wires the
 * sign-up button. A valid submission sends name, mobile, email, password and referral code to
 * createUser. An "ok" reply opens LoginActivity and closes this screen, "exists" reports a
 * duplicate mobile number, and every other outcome shows a generic error. The login link also
 * leaves for LoginActivity.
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
import com.talnedex.earnmoneybdwallet.model.ApiResponse;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {

    private EditText nameTxt,mobileNoTxt,emailTxt,passwordTxt,conPasswordTxt,refCodeTxt;
    private Button SignUpBtn;
    private RelativeLayout load_more;
    private AwesomeValidation awesomeValidation;
    private ApiClient apiClient;
    private TextView loginText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        load_more  = findViewById(R.id.load_more);

        // This must be created before registerUser runs, because that method adds its rules to it.
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        //Getting Edittext Value
        registerUser();


        loginText = findViewById(R.id.loginTxt);

        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SignUpActivity.this,LoginActivity.class);
                startActivity(intent);
                // onBackPressed is overridden below to call finish, so this closes the sign-up
                // screen after LoginActivity starts.
                onBackPressed();
            }
        });




    }

    private void registerUser(){

        nameTxt = findViewById(R.id.nameTxt);
        mobileNoTxt = findViewById(R.id.mobileNoTxt);
        emailTxt = findViewById(R.id.emailTxt);
        passwordTxt = findViewById(R.id.passwordTxt);
        conPasswordTxt = findViewById(R.id.conPasswordTxt);
        refCodeTxt = findViewById(R.id.refCodeTxt);
        SignUpBtn = findViewById(R.id.SignUpBtn);

        // Names may contain only ASCII letters and whitespace, so digits, hyphens and accented
        // letters fail.
        awesomeValidation.addValidation(this,R.id.nameTxt,"[a-zA-Z\\s]+",R.string.err_name);
        awesomeValidation.addValidation(this,R.id.mobileNoTxt, "[0-9\\s]+", R.string.err_tel);
        // The lookaheads require at least one lowercase letter, one uppercase letter and one digit
        // in six or more characters: "abc12X" passes, and "abc123" fails for lack of an uppercase
        // letter.
        awesomeValidation.addValidation(this,R.id.passwordTxt,"(?=.*[a-z])(?=.*[A-Z])(?=.*[\\d]).{6,}",R.string.err_password);
        // This form of rule compares the confirmation field with the password field, and it fails
        // unless the two match.
        awesomeValidation.addValidation(this,R.id.conPasswordTxt, R.id.passwordTxt, R.string.err_password_confirmation);

        SignUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Email and referral code have no rules, so they are sent as typed, even when
                // empty.
                if (awesomeValidation.validate()){

                    // Every callback branch hides this overlay again, so the button can be used
                    // for another attempt.
                    load_more.setVisibility(View.VISIBLE);

                    String name = nameTxt.getText().toString();
                    String mobileNo = mobileNoTxt.getText().toString();
                    String email = emailTxt.getText().toString();
                    String password = passwordTxt.getText().toString();
                    String refCode = refCodeTxt.getText().toString();

                    apiClient.getClient().create(ApiRest.class).createUser("YOUR_API_KEY",name,mobileNo,email,password,refCode).enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                            if (response.isSuccessful()){

                                // After a successful sign-up, finish keeps the back key from
                                // returning to the filled form; the user must log in with the new
                                // credentials.
                                if (response.body().getResponse().equals("ok")){

                                    Intent intent = new Intent(SignUpActivity.this, LoginActivity.class );
                                    startActivity(intent);
                                    finish();
                                    Toasty.success(SignUpActivity.this, "User sign up successfully", Toast.LENGTH_SHORT).show();
                                    load_more.setVisibility(View.GONE);

                                }else if (response.body().getResponse().equals("exists")){

                                    // An "exists" reply means the mobile number is already
                                    // registered, and the form stays open so it can be changed.
                                    Toasty.info(SignUpActivity.this, "Your input mobile number is already exists", Toast.LENGTH_SHORT).show();
                                    load_more.setVisibility(View.GONE);

                                }else {
                                    Toasty.error(SignUpActivity.this, "Something error", Toast.LENGTH_SHORT).show();
                                    load_more.setVisibility(View.GONE);
                                }
                            }else {
                                Toasty.error(SignUpActivity.this, "Something error", Toast.LENGTH_SHORT).show();
                                load_more.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {

                            // A network or conversion failure gets the same generic message as an
                            // unrecognised reply.
                            Toasty.error(SignUpActivity.this, "Something error", Toast.LENGTH_SHORT).show();
                            load_more.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing directly bypasses the default handling, so back always closes only this
        // screen.
        this.finish();
    }
}
