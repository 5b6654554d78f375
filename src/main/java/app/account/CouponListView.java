/*
 * Inflates an e-coupon code field with a pick button; setup must run before use, since it stores
 * the activity used for toasts and wires the button. A tap trims the typed code and sends it with
 * the shop id to the server. A return code of API0001 posts PickECouponSuccessEvent with the code
 * on the app's event bus; any other return code toasts the server's message.
 */
package app.account;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torlanix.data.model.ecoupon.ECouponListReturnCode;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Action1;

/**
 * Picks an e-coupon by its code: sends the typed code to the server and posts
 * PickECouponSuccessEvent when the server takes it, or shows why not.
 */
public class CouponListView extends LinearLayout {
    public EditText couponCodeInput;
    private FragmentActivity activity;

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_coupon_code, this, true);
        couponCodeInput = findViewById(R.id.coupon_code_input);
    }

    public void setup(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
        findViewById(R.id.coupon_code_pick).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(couponCodeInput.getText().toString().trim());
            }
        });
    }

    void pick(final String code) {
        // A code that is empty after trimming never reaches the server; the user is told instead.
        if (code.isEmpty()) {
            ToastUtil.show(activity, activity.getString(R.string.coupon_code_empty));
            return;
        }
        TorlaNixApiClient.pickECoupon(ShopApplication.getConfig().shopId, code).subscribe(new Action1<ECouponListReturnCode>() {
            @Override
            public void call(ECouponListReturnCode answer) {
                // Comparing from the constant's side keeps a null ReturnCode on the failure path.
                if (ApiReturnCode.API0001.toString().equals(answer.ReturnCode)) {
                    EventBusHelper.getInstance().post(new PickECouponSuccessEvent(code));
                } else {
                    ToastUtil.show(activity, answer.Message);
                }
            }
        });
    }
}
