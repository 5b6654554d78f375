/*
 * Receives the referee setting response. On success it copies requireLogin and the employee-column
 * flag into the fragment, stores requireLogin under newrefereelogin, marks the setting loaded and
 * refreshes the referee row's subtitle. If the user tapped the row while the request was pending,
 * it then performs the same navigation as RefereeLoginRunnable. It reads and writes the fragment's
 * referee fields, which that runnable shares.
 */
package app.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.retrofit.TorlaNixApiClient;

final class RefereeSettingObserver extends BaseSubscriber {
    private SettingsFragment fragment;

    RefereeSettingObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object newValue) {
        LocationRefereeSetting refereeSetting = (LocationRefereeSetting) newValue;
        // Only the API0001 return code counts as success. Any other code leaves the fragment's
        // fields unchanged, and only pendingRefresh is cleared at the end.
        if (ApiReturnCode.API0001.toString().equals(refereeSetting.getReturnCode())) {
            this.fragment.requireLogin = refereeSetting.getIsRequireLogin();
            // commit() writes synchronously, unlike apply(), so the stored flag is saved before
            // this method continues.
            PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance()).preferences
                    .edit().putBoolean("newrefereelogin", this.fragment.requireLogin).commit();
            this.fragment.employeeColumnVisible = refereeSetting.getIsEmployeeColumnVisible();
            this.fragment.loaded = true;
            // refereeItemIndex is items.size() taken just after the referee row was added, so
            // subtracting one gives the row's position. Without the e-coupon row it is 10, so
            // items[9] is updated.
            this.fragment.items.get(this.fragment.refereeItemIndex - 1).setSubtitle(this.fragment.getString(R
                    .string.referee_employee_tips));
            this.fragment.adapter.notifyDataSetChanged();
            // Navigation happens only if the row was tapped before the data arrived: the runnable
            // set both waitingForData and pendingRefresh in that case.
            if (fragment.waitingForData && fragment.pendingRefresh) {
                if (fragment.loaded) {
                    FragmentActivity activity = fragment.getActivity();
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
                    fragment.pendingRefresh = false;
                } else {
                    fragment.waitingForData = true;
                    fragment.addSubscription(TorlaNixApiClient.getLocationRefereeSetting(1388).subscribe(new RefereeSettingObserver(fragment)));
                }
                // This is cleared after the owed navigation, so later responses do not open the
                // page again without a new tap.
                fragment.waitingForData = false;
            }
        }
        // pendingRefresh is reset after every response, successful or not, so a failed load drops
        // the pending tap.
        this.fragment.pendingRefresh = false;
    }
}
