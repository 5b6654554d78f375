package com.torlanix.data.model.shoppingcart.v4;

import com.torlanix.data.model.ecoupon.ECoupon;

import java.util.List;

/**
 * The content of a cart: its shop, its e-coupons and the one selected.
 */
public class ShoppingCartData {
    public Integer ShopId;
    public List<ECoupon> ECouponCouponDetailList;
    public int SelectedECouponSlaveId;

    public Integer getShopId() {
        return ShopId;
    }

    public List<ECoupon> getECouponCouponDetailList() {
        return ECouponCouponDetailList;
    }

    public void setSelectedECouponSlaveId(int slaveId) {
        SelectedECouponSlaveId = slaveId;
    }
}
