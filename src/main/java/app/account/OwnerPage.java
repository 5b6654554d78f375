/*
 * A fragment whose whole view is one padded text line with an OwnerClickListener attached.
 * handleOwnerClick opens ShopInfoFragment through FragmentLauncher.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The shop owner's line: a tap opens the shop's info.
 */
public class OwnerPage extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView owner = new TextView(inflater.getContext());
        owner.setText(R.string.shop_info);
        // setPadding takes pixels, so the spacing varies with screen density.
        owner.setPadding(32, 32, 32, 32);
        owner.setOnClickListener(new OwnerClickListener(this));
        return owner;
    }

    void handleOwnerClick() {
        // Uses the hosting activity as context, so no new-task flag is added and the transition
        // animations can apply.
        FragmentLauncher.create(ShopInfoFragment.class).start(getActivity());
    }
}
