/*
 * The shop-info row's action. When the fragment is attached, it configures a FragmentLauncher for
 * ShopInfoFragment with the content-redirect action, right-slide enter and left-slide exit
 * animations, and a bundle whose loadHomeBtn extra is false. It then starts the launcher from the
 * fragment's activity.
 */
package app.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class OpenContentRunnable implements Runnable {
    private SettingsFragment fragment;

    OpenContentRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            FragmentLauncher launcher = new FragmentLauncher();
            launcher.targetClass = ShopInfoFragment.class;
            launcher.action = "com.torlanix.CONTENT_REDIRECT";
            launcher.enterAnimation = R.anim.slide_in_right;
            launcher.exitAnimation = R.anim.slide_out_left;
            launcher.extras = bundle;
            launcher.start(activity);
        }
    }
}
