package app.account;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pull-to-refresh layout that refreshes only when its scrollable child is at the top.
 */
public class ScrollableView extends SwipeRefreshLayout {
    private View scrollableChild;

    public ScrollableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(View child) {
        scrollableChild = child;
    }

    @Override
    public boolean canChildScrollUp() {
        return scrollableChild != null ? scrollableChild.canScrollVertically(-1) : super.canChildScrollUp();
    }
}
