/*
 * The price-drop switch's action. It ensures the pref_price_drop preference, reads its boolean and
 * passes it to the fragment. The fragment writes it into the profile's TraceList entries and sends
 * the profile.
 */
package app.account;

import app.account.PreferenceUtil.PreferenceHelper;

final class PriceDropRunnable implements Runnable {
    private SettingsFragment fragment;

    PriceDropRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final PreferenceHelper instance = PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance());
        instance.ensurePreference("pref_price_drop", instance.preferences);
        this.fragment.updateNotifyProfile(NotifyType.TraceList, PreferenceHelper.getBoolean
                ("pref_price_drop", instance.preferences));
    }
}
