package com.torlanix.data.model.php;

import java.util.List;

/**
 * The shop's coupons, as the coupon feed lists them.
 */
public class PhpCouponList {
    public List<Coupon> feed;

    /** One coupon of the feed. */
    public static class Coupon {
        public int Id;
        public String Title;
    }
}
