package app.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preference file that holds the login values (auth cookies) of the signed-in member.
 */
public final class PrefsProvider {
    public final SharedPreferences preferences;

    private PrefsProvider(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.login", Context.MODE_PRIVATE);
    }

    public static PrefsProvider get(Context context) {
        return new PrefsProvider(context);
    }
}
