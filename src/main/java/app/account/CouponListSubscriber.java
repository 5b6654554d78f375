/*
 * Receives a coupon list result and hands it to a CouponPage, setting its feed and loaded flag
 * before asking it to show the data.
 */
package app.account;

import com.torlanix.data.model.php.PhpCouponList;

public final class CouponListSubscriber extends BaseSubscriber {
    private CouponPage couponPage;

    public CouponListSubscriber(CouponPage couponPage) {
        this.couponPage = couponPage;
    }

    public final void onNext(Object value) {
        // The value is cast without a check, so the stream must emit PhpCouponList objects.
        PhpCouponList couponList = (PhpCouponList) value;
        couponPage.feed = couponList.feed;
        couponPage.loaded = true;
        couponPage.showData();
    }
}
