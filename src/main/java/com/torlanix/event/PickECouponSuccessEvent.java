package com.torlanix.event;

/**
 * An e-coupon was picked by its code.
 */
public class PickECouponSuccessEvent {
    private final String code;

    public PickECouponSuccessEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
