/*
 * Declares the form-encoded POST calls the app makes. Retrofit builds their implementation from
 * the annotations, sends each parameter as the named form field, and parses the reply into User,
 * ApiResponse or Redeem. Every call carries api_key, and the point and withdraw calls resend
 * mobile and password, so callers need the stored credentials.
 */
package com.talnedex.earnmoneybdwallet.api;

import com.talnedex.earnmoneybdwallet.model.ApiResponse;
import com.talnedex.earnmoneybdwallet.model.Redeem;
import com.talnedex.earnmoneybdwallet.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiRest {

    @FormUrlEncoded
    @POST("login")
    Call<User> loginUser(@Field("api_key") String apiKey, @Field("mobile") String mobile,
                         @Field("password") String password);

    @FormUrlEncoded
    @POST("signup")
    Call<ApiResponse> createUser(@Field("api_key") String apiKey, @Field("name") String name,
                                 @Field("mobile") String mobile, @Field("email") String email,
                                 @Field("password") String password, @Field("ref_code") String refCode);

    /**
     * The point value is added to the account's server total. In QuizResultActivityTest an account
     * at 100 is sent "20", and login then reads back "120".
     */
    @FormUrlEncoded
    @POST("point")
    Call<User> userPoint(@Field("api_key") String apiKey, @Field("mobile") String mobile,
                         @Field("password") String password, @Field("point") String point);

    /**
     * The withdrawn points come off the server total. RedeemActivityTest withdraws 1000 of 1500,
     * and login then reports 500.
     */
    @FormUrlEncoded
    @POST("withdraw")
    Call<Redeem> userWithdraw(@Field("api_key") String apiKey, @Field("mobile") String mobile,
                              @Field("password") String password, @Field("point") String point,
                              @Field("number") String number, @Field("method") String method);
}
