/*
 * Tests ProductLayoutManager's smooth scrolling. topAfterSmoothScroll builds a 480 by 800 list of
 * forty rows in a fresh activity and smooth-scrolls to a position. It then advances the looper
 * three seconds so the scroll finishes and returns where the target row ended. Rows of type 1 must
 * come to rest below the toolbar plus a product offset, and the type 2 row right below the
 * toolbar. A listener counts scroll starts, and the slow mode is timed on a third of the distance.
 */
package com.torlanix.product.productplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.account.EventHostActivity;
import app.account.R;
import app.account.ServerTest;
import app.account.ShopApplication;
import app.account.SmoothScrollNotifier;
import app.account.ToolbarHelper;

public class ProductLayoutManagerTest extends ServerTest {

    /** Forty 100-pixel rows; row 30 has view type 2. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // At 100 px a row, forty rows give 4000 px, far more than the 800 px list, so
            // positions 20 and 30 start off screen.
            return 40;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 30 ? 2 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    private int topAfterSmoothScroll(int position) {
        EventHostActivity host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        ProductLayoutManager manager = new ProductLayoutManager(host, 1);
        list.setLayoutManager(manager);
        list.setAdapter(new Rows());
        FrameLayout root = new FrameLayout(host);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        host.setContentView(root);
        // The first idle lays the list out, since a smooth scroll on a list with no layout has no
        // views to work from.
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollToPosition(position);
        // Three seconds of looper time is enough for the scroll animation to finish before the
        // target is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View target = manager.findViewByPosition(position);
        return manager.getDecoratedTop(target);
    }

    @Test
    public void smoothScrollBringsTheItemBelowTheToolbar() {
        AtomicInteger started = new AtomicInteger();
        SmoothScrollNotifier.listener = started::incrementAndGet;
        int offset = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_item_offset);
        // Row 20, of type 1, stops at toolbar height plus the offset, while row 30, of type 2,
        // stops at toolbar height alone. Each scroll notifies the listener once, giving a count of
        // 2.
        assertEquals(ToolbarHelper.getToolbarHeight() + offset, topAfterSmoothScroll(20));
        assertEquals(ToolbarHelper.getToolbarHeight(), topAfterSmoothScroll(30));
        assertEquals(2, started.get());
        // The static listener is cleared so it does not count scrolls in other tests.
        SmoothScrollNotifier.listener = null;
    }

    @Test
    public void slowScrollIsTimedOnAThirdOfTheDistance() {
        ProductLayoutManager manager = new ProductLayoutManager(ShopApplication.getInstance(), 2);
        ProductLayoutManager.ProductSmoothScroller scroller = manager.new ProductSmoothScroller(ShopApplication.getInstance());
        int fast = scroller.calculateTimeForScrolling(300);
        scroller.slowScroll = true;
        // In slow mode, 900 px takes as long as 300 px in normal mode, because the time is
        // computed on a third of the distance. A 2 px slow scroll takes 0.
        assertEquals(fast, scroller.calculateTimeForScrolling(900));
        assertEquals(0, scroller.calculateTimeForScrolling(2));
    }
}
