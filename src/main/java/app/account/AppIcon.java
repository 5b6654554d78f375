package app.account;

import android.content.Context;

/**
 * The icon the app shows by default (notifications, dialogs).
 */
public final class AppIcon {
    private static int defaultIcon;

    public static void setDefault(Context context, int iconResId) {
        defaultIcon = iconResId;
    }
}
