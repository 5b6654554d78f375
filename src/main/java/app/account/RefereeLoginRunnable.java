/*
 * The referee row's action. Once the referee setting has loaded, it opens the worker page when
 * login is required, or RefereeEmployeeFragment when it is not, passing the employee-column flag
 * either way. Before the setting has loaded, it requests it and leaves the navigation to
 * RefereeSettingObserver.
 */
package app.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

final class RefereeLoginRunnable implements Runnable {
    private SettingsFragment fragment;

    RefereeLoginRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This marks a pending tap. RefereeSettingObserver navigates on arrival only when both
        // this flag and waitingForData are true.
        fragment.pendingRefresh = true;
        FragmentActivity activity = fragment.getActivity();
        if (fragment.loaded) {
            if (activity != null && fragment.requireLogin) {
                ActivityNavigator.startWorkerPage(fragment.getActivity(), fragment.employeeColumnVisible);
            } else if (activity != null && !fragment.requireLogin) {
                FragmentActivity workerActivity = fragment.getActivity();
                boolean showWorker = fragment.employeeColumnVisible;
                Bundle bundle = new Bundle();
                bundle.putBoolean("com.torlanix.isshow.worker", showWorker);
                FragmentLauncher launcher = new FragmentLauncher();
                launcher.targetClass = RefereeEmployeeFragment.class;
                launcher.action = "com.torlanix.CONTENT_REDIRECT";
                launcher.enterAnimation = R.anim.slide_in_right;
                launcher.exitAnimation = R.anim.slide_out_left;
                launcher.extras = bundle;
                launcher.start(workerActivity);
            }
            // The tap has been served, so the flag is cleared and a later response will not
            // navigate again.
            fragment.pendingRefresh = false;
        } else {
            // This records that a navigation is owed, so the observer opens the page once the
            // setting arrives.
            fragment.waitingForData = true;
            fragment.addSubscription(TorlaNixApiClient.getLocationRefereeSetting(1388).subscribe(new RefereeSettingObserver
                    (fragment)));
        }
    }
}
