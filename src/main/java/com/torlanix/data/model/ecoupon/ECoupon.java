package com.torlanix.data.model.ecoupon;

/**
 * One e-coupon of a shop.
 */
public class ECoupon {
    public int Id;
    public String Title;
    public String Description;
}
