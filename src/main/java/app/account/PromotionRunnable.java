/*
 * The promotion switch's action. It ensures the pref_promotion preference, reads its boolean and
 * passes it to the fragment. The fragment writes it into the profile's Activity entries and sends
 * the profile.
 */
package app.account;

import app.account.PreferenceUtil.PreferenceHelper;

final class PromotionRunnable implements Runnable {
    private SettingsFragment fragment;

    PromotionRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final PreferenceHelper instance = PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance());
        instance.ensurePreference("pref_promotion", instance.preferences);
        this.fragment.updateNotifyProfile(NotifyType.Activity, PreferenceHelper.getBoolean
                ("pref_promotion", instance.preferences));
    }
}
