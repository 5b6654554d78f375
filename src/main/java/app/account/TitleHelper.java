package app.account;

import android.support.v7.app.ActionBar;

/**
 * Sets a screen's title in its action bar.
 */
public final class TitleHelper {

    public static void setTitle(String title, ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
