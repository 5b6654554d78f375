/*
 * A LinearLayout whose children are the tabs, addressed by index; an index outside the children
 * makes getChildAt return null, and setContentDescription then throws.
 */
package app.account;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of tabs, one child view each.
 */
public class TabBar extends LinearLayout {

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentDescription(int index, CharSequence description) {
        getChildAt(index).setContentDescription(description);
    }
}
