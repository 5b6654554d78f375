package app.account;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Starts the crash-report kits with the app.
 */
public final class KitInitializer {

    public static void with(Context context, Crashlytics... kits) {
        for (Crashlytics kit : kits) {
            kit.start();
        }
    }
}
