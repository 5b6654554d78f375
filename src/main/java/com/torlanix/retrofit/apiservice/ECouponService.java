/*
 * Declares the two e-coupon endpoints: a GET that lists a shop's coupons by query parameter, and a
 * form-encoded POST that picks one by code. Both answer with ECouponListReturnCode.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.ecoupon.ECouponListReturnCode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Endpoints of the e-coupon server that TorlaNixApiClient calls.
 */
public interface ECouponService {

    @GET("ecoupon/GetList")
    Observable<ECouponListReturnCode> getECouponList(@Query("shopId") int shopId);

    @FormUrlEncoded
    @POST("ecoupon/PickByCode")
    Observable<ECouponListReturnCode> pickECoupon(@Field("shopId") int shopId, @Field("code") String code);
}
