package app.account;

import android.content.Context;

/**
 * The app's modules that the HTTP clients are built with.
 */
public final class ModuleRegistry {
    public final Context context;

    public ModuleRegistry(Context context) {
        this.context = context;
    }
}
