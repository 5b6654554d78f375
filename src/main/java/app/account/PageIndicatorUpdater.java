/*
 * A ViewPager listener that rewrites a text view with the one-based page over a fixed total each
 * time a page is selected.
 */
package app.account;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 * Keeps the "n/total" page indicator on the page shown.
 */
public final class PageIndicatorUpdater extends ViewPager.SimpleOnPageChangeListener {
    private final Activity activity;
    private final TextView indicator;
    private final int total;

    public PageIndicatorUpdater(Activity activity, TextView indicator, int total) {
        this.activity = activity;
        this.indicator = indicator;
        this.total = total;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based: the third page of five (position 2) shows 3/5.
        indicator.setText((position + 1) + "/" + total);
    }
}
