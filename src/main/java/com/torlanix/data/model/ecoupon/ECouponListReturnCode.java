package com.torlanix.data.model.ecoupon;

import java.util.List;

/**
 * The server's answer with a shop's e-coupons, or to picking one by its code.
 */
public class ECouponListReturnCode {
    public String ReturnCode;
    public String Message;
    public List<ECoupon> Data;
}
