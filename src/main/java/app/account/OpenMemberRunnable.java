/*
 * The member row's action. When the fragment is attached, it creates a FragmentStarter for
 * MemberFragment, gives it an empty extras bundle and starts it from the fragment's activity. A
 * detached fragment does nothing.
 */
package app.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class OpenMemberRunnable implements Runnable {
    private SettingsFragment fragment;

    OpenMemberRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            FragmentStarter starter = FragmentStarter.forClass(MemberFragment.class);
            starter.extras = bundle;
            starter.start(activity);
        }
    }
}
