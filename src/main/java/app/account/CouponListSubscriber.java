package app.account;

import com.torlanix.data.model.php.PhpCouponList;

public final class CouponListSubscriber extends BaseSubscriber {
    private CouponPage couponPage;

    public CouponListSubscriber(CouponPage couponpage1) {
        couponPage = couponpage1;
    }

    public final void onNext(Object obj) {
        PhpCouponList phpcouponlist = (PhpCouponList) obj;
        // Sets feed and loaded before showData so the page redraws with the new data.
        couponPage.feed = phpcouponlist.feed;
        couponPage.loaded = true;
        couponPage.showData();
    }
}
