package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.shopinfo.ShopIntroductionReturnCode;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Endpoints of the shop's API2 server that TorlaNixApiClient calls.
 */
public interface Api2Service {

    @GET("api2/Shop/GetIntroduction")
    Observable<ShopIntroductionReturnCode> getShopIntroduction(@Query("shopId") int shopId);
}
