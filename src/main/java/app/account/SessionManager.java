package app.account;

import android.content.Context;

/**
 * The signed-in session: the login values stored in {@link PrefsProvider}'s file.
 */
public final class SessionManager {
    public final PrefsProvider prefs;

    private SessionManager(Context context) {
        prefs = PrefsProvider.get(context);
    }

    public static SessionManager from(Context context) {
        return new SessionManager(context);
    }
}
