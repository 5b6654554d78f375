/*
 * Forwards both scroll callbacks, state changes and scroll deltas, unchanged to the listener given
 * at construction. That listener must not be null, since each callback calls it directly.
 */
package app.account;

import android.support.v7.widget.RecyclerView;

/**
 * Hands a list's scroll events on to another listener.
 */
public final class ScrollListenerWrapper extends RecyclerView.OnScrollListener {
    private final RecyclerView.OnScrollListener listener;

    public ScrollListenerWrapper(RecyclerView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        listener.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        listener.onScrolled(recyclerView, dx, dy);
    }
}
