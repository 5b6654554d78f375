package app.account;

import android.support.v7.widget.RecyclerView;

/**
 * Tells the callback whether the introduction list is at its top after each scroll.
 */
final class IntroScrollListener extends RecyclerView.OnScrollListener {
    private final ShopIntroFragment fragment;
    private final IntroScrollCallback callback;

    IntroScrollListener(ShopIntroFragment fragment, IntroScrollCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        callback.onScrolled(recyclerView.canScrollVertically(-1));
    }
}
