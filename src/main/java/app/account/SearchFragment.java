/*
 * Lists the sale pages a search finds, reading the shop id, search word and optional category (-1
 * when absent) from its arguments. loadPage marks the fragment as loading, records the page number
 * and subscribes a SearchResultObserver. The static helpers take the fragment as a parameter and
 * change its rows, total and flags. The first view and pull-to-refresh both load page 0 as a
 * refresh. Scrolling to the bottom loads page + 1 while nothing is loading and fewer rows are
 * shown than the server's total.
 */
package app.account;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The sale pages found for a search word, a page at a time: a pull loads them again, the end of
 * the list loads the next page.
 */
public class SearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    static final int PAGE_SIZE = 20;

    SwipeRefreshLayout refreshLayout;
    View loadingView;
    final SalePageListAdapter adapter = new SalePageListAdapter();
    int page;
    int totalSize;
    boolean loading;
    boolean resultLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        refreshLayout = view.findViewById(R.id.search_refresh);
        refreshLayout.setOnRefreshListener(this);
        loadingView = view.findViewById(R.id.search_loading);
        RecyclerView list = view.findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list, and the loading flag
                // stops a second request while one is out. For example, with totalSize 45 and 40
                // rows shown, one more page loads; at 45 rows the loading stops.
                if (!recyclerView.canScrollVertically(1) && !loading && adapter.getItemCount() < totalSize) {
                    loadPage(page + 1, false);
                }
            }
        });
        loadPage(0, true);
        return view;
    }

    @Override
    public void onRefresh() {
        loadPage(0, true);
    }

    void loadPage(int number, boolean refresh) {
        loading = true;
        page = number;
        addSubscription(TorlaNixApiClient.searchSalePages(getArguments().getInt("com.torlanix.extra.shopId"),
                getArguments().getString("com.torlanix.extra.searchWord"),
                getArguments().getInt("com.torlanix.extra.categoryId", -1), number, PAGE_SIZE)
                .subscribe(new SearchResultObserver(this, refresh)));
    }

    static void showRefreshedResult(SearchFragment fragment, ShopSalePageBySearch result) {
        // A refresh clears the rows first, so page 0 replaces what was shown instead of adding to
        // it.
        fragment.adapter.items.clear();
        appendResult(fragment, result);
    }

    static void appendResult(SearchFragment fragment, ShopSalePageBySearch result) {
        fragment.totalSize = result.TotalSize;
        fragment.adapter.items.addAll(result.SalePageList);
        fragment.adapter.notifyDataSetChanged();
    }

    static void setResultLoaded(SearchFragment fragment, boolean loaded) {
        fragment.resultLoaded = loaded;
    }

    static void finishLoading(SearchFragment fragment) {
        fragment.loading = false;
    }
}
