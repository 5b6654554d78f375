/*
 * Shows a shop introduction as a six-column grid inside a pull-to-refresh container, with a
 * scroll-to-top image button wired to a click listener and a scroll callback. The base class
 * drives the data: onResume calls loadData when the adapter is empty, and onDataLoaded,
 * onDataChanged and onDataCleared feed, rebind or release the adapter. A refresh also checks
 * connectivity and shows an error alert when offline.
 */
package app.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

public final class ShopIntroFragment extends BaseIntroFragment {

    private ShopIntroAdapter introAdapter;
    RecyclerView recyclerView;

    /**
     * The introduction is stored as a parcelable in the arguments bundle, which Android keeps when
     * the fragment is re-created.
     */
    public static final ShopIntroFragment newInstance(ShopIntroduction introduction) {
        ShopIntroFragment fragment = new ShopIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.extra.shopIntroduction", introduction);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.layout_refresh_scrollable, container, false);
        // attachToRoot is true, so inflate returns the refresh layout itself with the intro layout
        // added inside it. That is why view is the container that is cast to ScrollableView below.
        View view = inflater.inflate(R.layout.fragment_shop_intro, refreshLayout, true);
        this.swipeRefreshLayout = refreshLayout;
        setupRefresh();

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // With a fixed size, RecyclerView does not re-measure itself when adapter contents change.
        this.recyclerView.setHasFixedSize(true);
        ((ScrollableView) view).setScrollableChild(this.recyclerView);
        // Each row has six spans, and IntroSpanSizeLookup decides how many of them each item
        // fills.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 6);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration());
        this.introAdapter = new ShopIntroAdapter(this.recyclerView);
        this.recyclerView.setAdapter(this.introAdapter);
        IntroSpanSizeLookup spanLookup = new IntroSpanSizeLookup();
        spanLookup.adapter = this.introAdapter;
        // Cached span indexes are reused across layouts until the layout manager invalidates them
        // when the data changes.
        spanLookup.setSpanIndexCacheEnabled(true);
        layoutManager.setSpanSizeLookup(spanLookup);
        ImageView scrollTopButton = (ImageView) view.findViewById(R.id.intro_scroll_to_top_btn);
        scrollTopButton.setOnClickListener(new IntroClickListener(this));
        TintHelper.applyTint(scrollTopButton, -1144158, -1144158);
        // setOnScrollListener keeps a single listener, so this wrapper replaces any earlier one.
        // The callback receives the scroll-to-top button.
        this.recyclerView.setOnScrollListener(new ScrollListenerWrapper(new IntroScrollListener(this, new IntroScrollCallback(this, scrollTopButton))));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Every row is rebound each time the fragment starts again.
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Data is loaded only while the adapter is empty, so returning to the screen keeps items
        // that are already loaded.
        if (this.introAdapter.getItemCount() == 0) {
            this.loadData();
        }

    }

    @Override
    public final void onDestroyView() {
        // The adapter is released before the view is torn down, just as it is when the base class
        // clears the data.
        this.introAdapter.release();
        super.onDestroyView();
    }

    @Override
    protected final void onDataLoaded(ArrayList<IntroItem> introItems) {
        FragmentActivity activity = this.getActivity();
        // The ViewPager is looked up in the host activity's layout, not in this fragment's view.
        ViewPager pager = (ViewPager) this.getActivity().findViewById(R.id.viewpager);
        this.introAdapter.activity = activity;
        this.introAdapter.viewPager = pager;
        // The new list replaces the adapter's items outright, then every row is rebound.
        this.introAdapter.introItems = introItems;
        this.introAdapter.notifyDataSetChanged();
    }

    //設置更新data
    @Override
    protected final void onDataChanged() {
        this.introAdapter.notifyDataSetChanged();
    }

    //設置清除data
    @Override
    protected final void onDataCleared() {
        this.introAdapter.release();
    }

    @Override
    public final void onRefresh() {
        // After the base refresh, the network-failure alert is shown when no network is connected.
        super.onRefresh();
        // getActiveNetworkInfo() returns null when no network is active, which is handled the same
        // as a network that is not connected.
        NetworkInfo network = ((ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            String title = this.getString(R.string.dialog_title_error);
            String message = this.getString(R.string.dialog_message_network_failure);
            String button = this.getString(R.string.ok_button_copy);
            DialogHelper.showAlert(title, message, button);
        }
    }
}
