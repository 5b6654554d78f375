package app.account;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponListReturnCode;

/**
 * Shows the shop's e-coupons in the e-coupon screen's list; the empty view stays when there are
 * none.
 */
final class ECouponSubscriber extends BaseSubscriber {
    private final ECouponFragment fragment;

    ECouponSubscriber(ECouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object answer) {
        ECouponListReturnCode list = (ECouponListReturnCode) answer;
        fragment.recyclerView.setAdapter(new ECouponAdapter(list.Data));
        if (list.Data != null && !list.Data.isEmpty()) {
            fragment.emptyContainer.setVisibility(View.GONE);
            fragment.contentView.setVisibility(View.VISIBLE);
        }
    }
}
