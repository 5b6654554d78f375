/*
 * Assigns content description strings to tabs and views, each built from a fixed prefix plus an
 * index; a static flag shared by all callers shifts the sale page index down by one.
 */
package app.account;

import android.view.View;

public final class ContentDescriptions {
    private static boolean categoryOffsetEnabled = false;

    public static void setMainTabDescriptions(final TabBar tabBar, final int totalCount) {
        for (int i = 0; i < totalCount; i++) {
            tabBar.setContentDescription(i, "main_tab" + i);
        }
    }

    public static void setSidebarCategoryDescription(final View view, final int n) {
        view.setContentDescription("sidebar_category" + n);
    }

    public static void setViewDescription(final View view, final String contentDescription) {
        view.setContentDescription(contentDescription);
    }

    public static void setCategorySalePageDescription(final View view, int n) {
        // With the offset enabled, n = 3 yields "category_salepage2"; the flag persists until
        // enableCategoryOffset is called again.
        if (ContentDescriptions.categoryOffsetEnabled) {
            --n;
        }
        view.setContentDescription("category_salepage" + n);
    }

    public static void enableCategoryOffset(final boolean categoryOffsetEnabled) {
        ContentDescriptions.categoryOffsetEnabled = categoryOffsetEnabled;
    }
}
