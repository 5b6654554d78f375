package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Action1;

/**
 * A coupon's page: its button takes the coupon for a member, or sends a guest to log in first.
 */
public class CouponActivity extends BaseFragment {
    /** Set when a guest was sent to log in instead of taking the coupon. */
    boolean canceledShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button take = new Button(inflater.getContext());
        take.setText(R.string.coupon_take);
        take.setOnClickListener(new LoginClickListener(this));
        return take;
    }

    boolean isLoggedIn() {
        return SessionManager.from(getActivity()).prefs.preferences.getString("com.torlanix.cookie.auth", null) != null;
    }

    /** Takes the coupon and shows the server's answer. */
    void handleCouponKey() {
        addSubscription(TorlaNixApiClient.takeCoupon(getArguments().getInt("com.torlanix.coupon.couponId"))
                .subscribe(new Action1<LoginReturnCode>() {
                    @Override
                    public void call(LoginReturnCode answer) {
                        ToastUtil.show(ShopApplication.getInstance(), answer.Message);
                    }
                }));
    }

    void setCanceledShown(boolean shown) {
        canceledShown = shown;
    }
}
