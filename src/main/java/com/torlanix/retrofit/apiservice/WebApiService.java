/*
 * Declares the web API endpoints for notify profiles, referee settings and sale page search, and
 * mixes form fields, a request body and query parameters.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.search.ShopSalePageBySearch;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Endpoints of the shop's web API that TorlaNixApiClient calls.
 */
public interface WebApiService {

    @FormUrlEncoded
    @POST("webapi/Notify/GetProfile")
    Observable<NotifyProfileReturnCode> getNotifyProfile(@Field("guid") String guid);

    /**
     * This method has no FormUrlEncoded: the whole profile goes as the body and is converted by
     * the Retrofit instance's converter.
     */
    @POST("webapi/Notify/UpdateProfile")
    Observable<NotifyProfileReturnCode> updateNotifyProfile(@Body NotifyProfileReturnCode profile);

    @GET("webapi/Referee/GetLocationRefereeSetting")
    Observable<LocationRefereeSetting> getLocationRefereeSetting(@Query("shopId") int shopId);

    /**
     * All five values become query parameters, and Retrofit leaves a null keyword out of the URL.
     */
    @GET("webapi/Search/SalePages")
    Observable<ShopSalePageBySearch> searchSalePages(@Query("shopId") int shopId, @Query("keyword") String keyword,
            @Query("categoryId") int categoryId, @Query("page") int page, @Query("pageSize") int pageSize);
}
