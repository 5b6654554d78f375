/*
 * Creates its own FrameLayout with a fixed id as the container. In onActivityCreated it asks the
 * server for the shop introduction and, when the answer carries Data, swaps a ShopIntroFragment
 * into that container. If a child fragment is already in the container, as after the system
 * recreates this fragment, the request is skipped, so the introduction is not fetched twice.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlanix.data.model.shopinfo.ShopIntroductionReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Action1;

/**
 * The shop info screen: gets the shop's introduction from the server and shows it in a
 * {@link ShopIntroFragment}.
 */
public class ShopInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.shop_info_container);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.shop_info_container) != null) {
            return;
        }
        addSubscription(TorlaNixApiClient.getShopIntroduction(1388).subscribe(new Action1<ShopIntroductionReturnCode>() {
            @Override
            public void call(ShopIntroductionReturnCode answer) {
                if (answer.Data == null) {
                    return;
                }
                // commitNow puts the child in place at once instead of queueing the transaction.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.shop_info_container, ShopIntroFragment.newInstance(answer.Data))
                        .commitNow();
            }
        }));
    }
}
