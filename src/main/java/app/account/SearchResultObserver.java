/*
 * Handles one page of search results for a SearchFragment. When the fragment's refreshLayout still
 * exists, it stops the spinner, hides the loading view, and then replaces the results if this
 * observer was made for a refresh or appends them otherwise. The loaded flag and finishLoading run
 * in every case, even when the UI steps are skipped.
 */
package app.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.torlanix.data.model.search.ShopSalePageBySearch;

final class SearchResultObserver extends BaseSubscriber {

    private SearchFragment owner;
    private boolean refresh;

    SearchResultObserver(SearchFragment owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onNext(Object value) {
        ShopSalePageBySearch result = (ShopSalePageBySearch) value;
        SwipeRefreshLayout refreshLayout = this.owner.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            this.owner.loadingView.setVisibility(View.GONE);
            if (this.refresh) {
                SearchFragment.showRefreshedResult(this.owner, result);
            } else {
                SearchFragment.appendResult(this.owner, result);
            }
        }
        SearchFragment.setResultLoaded(this.owner, true);
        SearchFragment.finishLoading(this.owner);
    }
}
