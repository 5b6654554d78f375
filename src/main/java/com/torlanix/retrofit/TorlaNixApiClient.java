/*
 * Forwards the app's requests to six Retrofit service interfaces held in static fields. init must
 * run first and store one instance of each. Every call then passes its arguments to the matching
 * endpoint and routes the returned Observable through onMain, so subscribers receive answers and
 * errors on the Android main thread.
 */
package com.torlanix.retrofit;

import app.account.RequestBuilder;

import com.torlanix.data.model.ecoupon.ECouponListReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopinfo.ShopIntroductionReturnCode;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The app's calls to the shop's API. Each returns an Observable whose result is delivered on the
 * main thread.
 */
public final class TorlaNixApiClient {
    /**
     * These are null until init runs, so a call made before then throws a NullPointerException
     * when it dereferences its service.
     */
    static WebApiService webApiService;
    static Api2Service api2Service;
    static ECouponService eCouponService;
    static CdnService cdnService;
    static FacebookApiService facebookApiService;
    static LoginApiService loginApiService;

    public static void init(WebApiService webApi, Api2Service api2, ECouponService eCoupon, CdnService cdn,
            FacebookApiService facebookApi, LoginApiService loginApi) {
        webApiService = webApi;
        api2Service = api2;
        eCouponService = eCoupon;
        cdnService = cdn;
        facebookApiService = facebookApi;
        loginApiService = loginApi;
    }

    /**
     * observeOn only moves where results and errors are delivered; it does not choose the thread
     * that performs the request.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<LoginReturnCode> login(String userAccount, int loginType) {
        return onMain(loginApiService.login(userAccount, loginType));
    }

    public static Observable<LoginReturnCode> loginWithToken(String token, String authorizationCode, int loginType) {
        return onMain(loginApiService.loginWithToken(token, authorizationCode, loginType));
    }

    /**
     * Only the device's guid is sent, and the answer carries the profile list for that guid.
     */
    public static Observable<NotifyProfileReturnCode> getNotifyProfile(RequestBuilder device) {
        return onMain(webApiService.getNotifyProfile(device.getGuid()));
    }

    public static Observable<NotifyProfileReturnCode> updateNotifyProfile(NotifyProfileReturnCode profile) {
        // The whole profile object, guid and switch list included, goes back as the request body.
        return onMain(webApiService.updateNotifyProfile(profile));
    }

    public static Observable<LocationRefereeSetting> getLocationRefereeSetting(int shopId) {
        return onMain(webApiService.getLocationRefereeSetting(shopId));
    }

    /**
     * Both e-coupon calls return the same answer type, so a pick by code is read like a list
     * answer.
     */
    public static Observable<ECouponListReturnCode> getECouponList(int shopId) {
        return onMain(eCouponService.getECouponList(shopId));
    }

    public static Observable<ECouponListReturnCode> pickECoupon(int shopId, String code) {
        return onMain(eCouponService.pickECoupon(shopId, code));
    }

    public static Observable<ShopIntroductionReturnCode> getShopIntroduction(int shopId) {
        return onMain(api2Service.getShopIntroduction(shopId));
    }

    public static Observable<LoginReturnCode> register(String account, int shopId, String password, String source,
            String device, String appVer) {
        return onMain(loginApiService.register(account, shopId, password, source, device, appVer));
    }

    /** Sets a new password for the account. */
    public static Observable<LoginReturnCode> resetPassword(String account, int shopId, String password, String source,
            String device, String appVer) {
        return onMain(loginApiService.resetPassword(account, shopId, password, source, device, appVer));
    }

    /** Asks the server to send the account a password reset. */
    public static Observable<LoginReturnCode> resetPassword(String account, int shopId) {
        // This passes null for password, source, device and appVer. Retrofit leaves null form
        // fields out, so this POST carries only account and shopId, unlike the overload above.
        return onMain(loginApiService.resetPassword(account, shopId, null, null, null, null));
    }

    public static Observable<LoginReturnCode> loginTorlaNixMember(String account, String password, int shopId,
            String source, String device, String token) {
        // token may be null; AccountTest shows that a login without a session sends no token
        // field.
        return onMain(loginApiService.loginTorlaNixMember(account, password, shopId, source, device, token));
    }

    /**
     * These coupons come from the CDN feed, which is a different source and model from
     * getECouponList's e-coupons.
     */
    public static Observable<PhpCouponList> getCouponList(int shopId) {
        return onMain(cdnService.getCouponList(shopId));
    }

    /**
     * Taking a coupon is answered with the login response type, so callers read its ReturnCode and
     * Message.
     */
    public static Observable<LoginReturnCode> takeCoupon(int couponId) {
        return onMain(loginApiService.takeCoupon(couponId));
    }

    /**
     * page and pageSize select one slice of the matches, and the answer's TotalSize counts all of
     * them.
     */
    public static Observable<ShopSalePageBySearch> searchSalePages(int shopId, String keyword, int categoryId, int page, int pageSize) {
        return onMain(webApiService.searchSalePages(shopId, keyword, categoryId, page, pageSize));
    }
}
