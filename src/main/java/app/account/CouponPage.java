/*
 * Lists the shop's coupons by title and opens the coupon detail screen when a row is tapped. Each
 * resume requests the coupon list and hands the answer to CouponListSubscriber; showData replaces
 * the adapter's rows with feed and redraws them.
 */
package app.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

/**
 * The shop's coupons; a tap on one opens its page.
 */
public class CouponPage extends BaseFragment {
    List<PhpCouponList.Coupon> feed;
    boolean loaded;
    final TextRowAdapter<PhpCouponList.Coupon> adapter = new TextRowAdapter<PhpCouponList.Coupon>() {
        @Override
        protected CharSequence textOf(PhpCouponList.Coupon coupon) {
            return coupon.Title;
        }

        @Override
        protected View.OnClickListener listenerFor(final PhpCouponList.Coupon coupon, int position) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.buildCouponDetail(coupon.Id, false, false).start(getActivity());
                }
            };
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again each time the screen comes back;
        // the subscription is tied to the fragment and dropped in onDestroyView.
        addSubscription(TorlaNixApiClient.getCouponList(1388).subscribe(new CouponListSubscriber(this)));
    }

    void showData() {
        // Clearing first makes a reload replace the rows instead of appending duplicates; feed
        // must be set before this call.
        adapter.items.clear();
        adapter.items.addAll(feed);
        adapter.notifyDataSetChanged();
    }
}
