/*
 * Declares the account and coupon endpoints as Retrofit methods. Each one is a form-encoded POST
 * whose fields are named by @Field and whose answer is read as LoginReturnCode.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.login.LoginReturnCode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Login endpoints, called through the login client that sends the stored login cookies.
 */
public interface LoginApiService {

    @FormUrlEncoded
    @POST("webapi/Login/Login")
    Observable<LoginReturnCode> login(@Field("userAccount") String userAccount, @Field("loginType") int loginType);

    @FormUrlEncoded
    @POST("webapi/Login/LoginWithToken")
    Observable<LoginReturnCode> loginWithToken(@Field("token") String token,
            @Field("authorizationCode") String authorizationCode, @Field("loginType") int loginType);

    @FormUrlEncoded
    @POST("webapi/Member/Register")
    Observable<LoginReturnCode> register(@Field("account") String account, @Field("shopId") int shopId,
            @Field("password") String password, @Field("source") String source, @Field("device") String device,
            @Field("appVer") String appVer);

    /**
     * Setting a new password and asking for a reset both use this endpoint; Retrofit drops null
     * fields, so a reset request sends only account and shopId.
     */
    @FormUrlEncoded
    @POST("webapi/Member/ResetPassword")
    Observable<LoginReturnCode> resetPassword(@Field("account") String account, @Field("shopId") int shopId,
            @Field("password") String password, @Field("source") String source, @Field("device") String device,
            @Field("appVer") String appVer);

    /**
     * A null token is left out of the form, which is how a login without a session reaches the
     * server.
     */
    @FormUrlEncoded
    @POST("webapi/Member/Login")
    Observable<LoginReturnCode> loginTorlaNixMember(@Field("account") String account, @Field("password") String password,
            @Field("shopId") int shopId, @Field("source") String source, @Field("device") String device,
            @Field("token") String token);

    /**
     * This shares LoginReturnCode, so a take is judged by its ReturnCode and Message like a login.
     */
    @FormUrlEncoded
    @POST("webapi/Coupon/Take")
    Observable<LoginReturnCode> takeCoupon(@Field("couponId") int couponId);
}
