package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Endpoints of the shop's CDN that TorlaNixApiClient calls.
 */
public interface CdnService {

    @GET("php/coupon/list")
    Observable<PhpCouponList> getCouponList(@Query("shopId") int shopId);
}
