/*
 * Fragment that lists e-coupons for the shop in the stored shopping cart and lets the user leave
 * with no coupon selected. onCreate parses the cart JSON from CartStorage into shoppingCartData,
 * which onCreateView and loadECoupons both read, so it must run first. Each onResume reloads the
 * list through the API client into an ECouponSubscriber. A PickECouponSuccessEvent, received only
 * between onStart and onStop, clears the code input and reloads. The use button clears the
 * selected coupon slave id, marks the cart DONE and finishes the host activity.
 */
package app.account;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

public class ECouponFragment extends BaseFragment implements View.OnClickListener {
    LoadingDialog loadingDialog;

    FrameLayout emptyContainer;

    View contentView;

    private Button useButton;

    RecyclerView recyclerView;

    private CouponListView couponListView;

    /**
     * Parsed once in onCreate from CartStorage's JSON; onClick changes this copy and CartStorage
     * separately.
     */
    ShoppingCartData shoppingCartData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CartStorage cartStorage = CartStorage.getInstance();
        ShoppingCartV4 shoppingCartV4 = CookieDomains.gson.fromJson(cartStorage.json, ShoppingCartV4.class);
        this.shoppingCartData = shoppingCartV4.getShoppingCartData();

        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.form_coupon, container, false);

        TextView textView = (TextView) convertView.findViewById(R.id.coupon_description);
        // The summary line is drawn in grey and appended below the plain summary text.
        ColorStyle summaryStyle = new ColorStyle(new TextContent(getString(R.string.coupon_summary_color)),
                Color.parseColor("#999999"));
        // Converts 15sp to pixels, rounds, divides by density and rounds again, giving a size that
        // follows the user's font scale. Example: density 3 and font scale 1.3 give 58.5 px,
        // rounded to 59, then 59 / 3 = 19.67, rounded to 20.
        StyledText summarySizedText = new SizedText(summaryStyle, Math.round(Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 15,
                ShopApplication.getAppResources().getDisplayMetrics())) / ShopApplication.getAppResources().getDisplayMetrics().density));
        CharSequence checkoutSummary = summarySizedText.toCharSequence();
        textView.setText(TextUtils.concat(getString(R.string.coupon_summary) + "\n", checkoutSummary));

        this.emptyContainer = (FrameLayout) convertView.findViewById(R.id.form_ecoupon_empty);
        this.contentView = convertView.findViewById(R.id.form_ecoupon_container);
        this.useButton = (Button) convertView.findViewById(R.id.btn_use);

        this.recyclerView = (RecyclerView) convertView.findViewById(R.id.rv_coupon_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
        this.couponListView = (CouponListView) convertView.findViewById(R.id.coupon_list_view);
        this.couponListView.setup(getActivity());

        // The use button starts hidden from this code's view and gets its listener only when the
        // cart already holds e-coupon details; onEventMainThread can turn it on later.
        if (shoppingCartData.getECouponCouponDetailList().size() > 0) {
            this.useButton.setVisibility(View.VISIBLE);
            this.useButton.setOnClickListener(this);
        }

        return convertView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the unregister call in onStop, so registration lasts only while the fragment
        // is started.
        EventBusHelper.getInstance().register(this, false, 0);

        DialogHelper.showLoading(getString(R.string.please_wait));
        DialogHelper.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();

        String title = getString(R.string.sidebar_coupon);
        if (isAdded()) {
            TitleHelper.setTitle(title, actionBar);
        }

        // Runs on every resume, so returning to the fragment always refetches the coupon list.
        loadECoupons();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        ToolbarHelper.setMenuState(false, false);

        // The menu holds a fan page item whose custom action view needs its own click listener,
        // set below.
        inflater.inflate(R.menu.twitter, menu);

        MenuItem menuFacebookFanpageItem = menu.findItem(R.id.menu_item_fan);
        ImageButton fanButton = (ImageButton) menuFacebookFanpageItem.getActionView().findViewById(R.id.button_fan);
        ViewSizer.setSize(fanButton, -1, -1);
        // Clicks on the custom action view are sent to onOptionsItemSelected through
        // MenuItemClickListener.
        fanButton.setOnClickListener(new MenuItemClickListener(this, menuFacebookFanpageItem));
    }

    @Override
    public final MenuState buildOptionsMenuState(Menu menu) {
        return new MenuStates.MenuStateImpl(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_fan:
                FragmentActivity activity = getActivity();
                // Opens the e-coupon URL in UrlActivity, passing it under the extra key that
                // activity reads.
                String url = CookieDomains.getECouponUrl();
                Bundle bundle = new Bundle();
                bundle.putString("com.torlanix.extra.url", url);
                FragmentLauncher launcher = FragmentLauncher.create(UrlActivity.class);
                launcher.extras = bundle;
                launcher.start(activity);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {
        // Zero is written both to the parsed cart data and to CartStorage, then the DONE state
        // tells the caller the flow ended.
        this.shoppingCartData.setSelectedECouponSlaveId(0);
        CartStorage.getInstance().setECouponSlaveId(0);
        CartStorage.getInstance().state = CartStorage.State.DONE;
        getActivity().finish();
    }

    /*
     * Clears the entered code and reloads the coupon list after a coupon is picked.
     */
    public void onEventMainThread(PickECouponSuccessEvent event) {
        ToastUtil.dismiss();
        this.couponListView.couponCodeInput.setText("");
        loadECoupons();

        // After a successful pick the use button is shown and wired, even if the cart had no
        // coupons when the view was built.
        if (this.useButton.getVisibility() != View.VISIBLE) {
            this.useButton.setVisibility(View.VISIBLE);
            this.useButton.setOnClickListener(this);
        }
    }

    private void loadECoupons() {
        // The empty container is made visible before each request.
        emptyContainer.setVisibility(View.VISIBLE);
        // The shop id comes from the cart parsed in onCreate; the subscription is added to the
        // fragment's subscriptions.
        addSubscription(TorlaNixApiClient.getECouponList(this.shoppingCartData.getShopId().intValue()).subscribe(new ECouponSubscriber(this)));
    }

    /**
     * Holds only a root item view.
     */
    public static final class ECouponViewHolder {

        View itemView;
    }
}
