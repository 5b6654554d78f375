package app.account;

import android.os.Bundle;

/**
 * The extras the home screen is opened with.
 */
public final class HomeBundles {

    public static void addHomeExtras(Bundle bundle) {
        bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
    }
}
