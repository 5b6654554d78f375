package app.account;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

/**
 * Base of the introduction screens: turns the introduction in the arguments into
 * {@link IntroItem}s for the screen, and reloads them on a pull.
 */
public abstract class BaseIntroFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout swipeRefreshLayout;

    /** Makes the refresh layout call this screen's refresh. */
    protected void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void loadData() {
        ShopIntroduction introduction = getArguments().getParcelable("com.torlanix.extra.shopIntroduction");
        ArrayList<IntroItem> items = new ArrayList<>();
        items.add(new IntroItem(IntroItem.TITLE, introduction.ShopName));
        items.add(new IntroItem(IntroItem.TEXT, introduction.Description));
        for (String url : introduction.ImageUrls) {
            items.add(new IntroItem(IntroItem.IMAGE, url));
        }
        onDataLoaded(items);
    }

    @Override
    public void onRefresh() {
        onDataCleared();
        loadData();
        swipeRefreshLayout.setRefreshing(false);
    }

    protected abstract void onDataLoaded(ArrayList<IntroItem> introItems);

    protected abstract void onDataChanged();

    protected abstract void onDataCleared();
}
