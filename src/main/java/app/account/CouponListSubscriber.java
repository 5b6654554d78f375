package app.account;

import com.torlanix.data.model.php.PhpCouponList;

public final class CouponListSubscriber extends BaseSubscriber {
    private CouponPage couponPage;

    public CouponListSubscriber(CouponPage couponpage1) {
        couponPage = couponpage1;
    }

    public final void onNext(Object obj) {
        PhpCouponList phpcouponlist = (PhpCouponList) obj;
        CouponPage couponpage = couponPage;
        // Sets feed and loaded before showData so the page redraws with the new data.
        couponpage.feed = phpcouponlist.feed;
        couponpage.loaded = true;
        couponPage.showData();
    }
}
