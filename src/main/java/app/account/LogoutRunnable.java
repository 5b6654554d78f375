/*
 * The settings screen's logout action. It removes the two stored auth cookie entries from the
 * session preferences, then clears cookies through CookieHelper.
 */
package app.account;

import android.content.Context;

/**
 * Removes the stored login and writes the WebView cookies again without it.
 */
final class LogoutRunnable implements Runnable {
    private final SettingsFragment fragment;

    LogoutRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = fragment.getActivity();
        // A detached fragment has no activity, and then nothing is removed.
        if (context != null) {
            // commit writes synchronously, so the entries are gone before clearCookies runs.
            SessionManager.from(context).prefs.preferences.edit()
                    .remove("com.torlanix.cookie.auth").remove("com.torlanix.cookie.uauth").commit();
            CookieHelper.clearCookies(context);
        }
    }
}
