package app.account;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the large-picture screen: one picture a page.
 */
public class PictureViewPager extends ViewPager {

    public PictureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
