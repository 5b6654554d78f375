/*
 * A GridLayoutManager whose smooth scrolls use its own scroller and then call
 * SmoothScrollNotifier. The scroller can shorten the scroll time and, for vertical lists, stops
 * targets below a toolbar-height offset instead of at the top edge. The offset is larger for item
 * types other than 2. slowScroll on the manager is copied into each new scroller when the scroll
 * starts.
 */
package com.torlanix.product.productplus;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.account.R;
import app.account.ShopApplication;
import app.account.SmoothScrollNotifier;
import app.account.ToolbarHelper;

public class ProductLayoutManager extends GridLayoutManager {

    private Context context;
    /**
     * Read once per smoothScrollToPosition call, so changing it does not affect a scroll that is
     * already running.
     */
    public boolean slowScroll = false;

    public ProductLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.context = context;
    }


    public ProductLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call, so no scroll state carries over between calls.
        ProductSmoothScroller smoothScroller = new ProductSmoothScroller(context);
        smoothScroller.slowScroll = this.slowScroll;
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        SmoothScrollNotifier.notifyScrollStarted();
    }

    public final class ProductSmoothScroller extends LinearSmoothScroller {
        /**
         * Keeps the outer manager for scroll-direction lookups, while calculateDyToMakeVisible
         * uses the manager the scroller is attached to.
         */
        private ProductLayoutManager layoutManager;
        boolean slowScroll = false;

        public ProductSmoothScroller(Context context) {
            super(context);
            layoutManager = ProductLayoutManager.this;
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            return this.layoutManager.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected final int calculateTimeForScrolling(int dx) {
            if (!slowScroll) {
                return super.calculateTimeForScrolling(dx);
            } else {
                // With the flag set, the time is worked out for a third of the distance, so 900 px
                // takes as long as a normal 300 px scroll.
                return super.calculateTimeForScrolling(dx / 3);
            }
        }

        @Override
        public final int calculateDyToMakeVisible(View view, int snapPreference) {
            RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
            // In a horizontal layout no vertical correction is made at all.
            if (!layoutManager.canScrollVertically()) {
                return 0;
            } else {
                int childViewItemViewType = layoutManager.getItemViewType(view);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
                // Margins are taken into account, so the item's full outer box is aligned, not
                // only its decorated bounds.
                int childTop = layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
                int childBottom = layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
                int containerTop = layoutManager.getPaddingTop();
                int containerBottom = layoutManager.getHeight() - layoutManager.getPaddingBottom();
                int distanceToCenter;
                // Items of view type 2 only get the toolbar offset; others also get an extra dimension.
                if (childViewItemViewType == 2) {
                    distanceToCenter = ToolbarHelper.getToolbarHeight();
                } else {
                    // The extra dimension is read through the application's resources, not the
                    // scroller's context.
                    distanceToCenter = ToolbarHelper.getToolbarHeight() + ShopApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.product_item_offset);
                }
                switch(snapPreference) {
                    // Both start and end align the item's top below the offset. For
                    // example, containerTop 0, childTop 500 and offset 150 give -350.
                    case SNAP_TO_START:
                    case SNAP_TO_END:
                        return containerTop - childTop + distanceToCenter;
                    // SNAP_TO_ANY scrolls only as far as needed to bring the item fully on screen and
                    // ignores the toolbar offset. An item that is already visible gives 0.
                    case SNAP_TO_ANY:
                        int delta;
                        // Example: containerTop 0 and childTop -40 give 40, pulling the item down
                        // into view; an item whose bottom sits 30 px below containerBottom gives
                        // -30.
                        if ((delta = containerTop - childTop) > 0) {
                            distanceToCenter = delta;
                        }
                        else if ((delta = containerBottom - childBottom) < 0) {
                            distanceToCenter = delta;
                        }
                        else {
                            distanceToCenter = 0;
                        }

                        return distanceToCenter;

                    default:
                        // Any value other than the three SNAP constants throws, so callers must
                        // pass one of them.
                        throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
                }
            }
        }
    }
}
