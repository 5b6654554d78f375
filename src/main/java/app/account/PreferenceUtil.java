package app.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings switches and the referee values, in one preference file.
 */
public final class PreferenceUtil {
    private static PreferenceHelper helper;

    public static PreferenceHelper getPreferenceHelper(Context context) {
        if (helper == null || helper.context != context.getApplicationContext()) {
            helper = new PreferenceHelper(context.getApplicationContext());
        }
        return helper;
    }

    public static final class PreferenceHelper {
        final Context context;
        public final SharedPreferences preferences;
        /** The state a switch row was just set to, which the next ensurePreference stores. */
        Boolean switchState;

        PreferenceHelper(Context context) {
            this.context = context;
            preferences = context.getSharedPreferences("com.torlanix.settings", Context.MODE_PRIVATE);
        }

        /** Stores the state a switch row was just set to under the key. */
        public void ensurePreference(String key, SharedPreferences preferences) {
            if (switchState != null) {
                preferences.edit().putBoolean(key, switchState).commit();
                switchState = null;
            }
        }

        /** A switch setting; on until it is turned off. */
        public static boolean getBoolean(String key, SharedPreferences preferences) {
            return preferences.getBoolean(key, true);
        }
    }
}
