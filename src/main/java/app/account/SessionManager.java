package app.account;

import android.content.Context;

/**
 * The signed-in session: the login values stored in {@link PrefsProvider}'s file and the member.
 */
public final class SessionManager {
    private static SessionManager instance;

    private final Context context;
    public final PrefsProvider prefs;
    /** The signed-in member, or null for a guest. */
    public MemberInfo memberInfo;

    private SessionManager(Context context) {
        this.context = context;
        prefs = PrefsProvider.get(context);
    }

    /** The session of the running app. */
    public static SessionManager getInstance() {
        if (instance == null || instance.context != ShopApplication.getInstance()) {
            instance = new SessionManager(ShopApplication.getInstance());
        }
        return instance;
    }

    public static SessionManager from(Context context) {
        return new SessionManager(context);
    }
}
