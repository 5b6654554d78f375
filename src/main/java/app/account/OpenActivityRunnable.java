/*
 * The auto-login row's action. It starts the login activity from the fragment's current activity,
 * and does nothing while the fragment has no activity.
 */
package app.account;

import android.app.Activity;

final class OpenActivityRunnable implements Runnable {
    private SettingsFragment fragment;

    OpenActivityRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final Activity fragmentActivity = this.fragment.getActivity();
        if (fragmentActivity != null) {
            fragmentActivity.startActivity(LoginActivity.intent(fragmentActivity));
        }
    }
}
