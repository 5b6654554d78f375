/*
 * The e-coupon push switch's action. It ensures the pref_ecoupon preference, reads its current
 * boolean and hands it to the fragment. The fragment writes the value into the profile's Ecoupon
 * entries and sends the profile.
 */
package app.account;

import app.account.PreferenceUtil.PreferenceHelper;

final class EcouponRunnable implements Runnable {
    private SettingsFragment fragment;

    EcouponRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final PreferenceHelper instance = PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance());
        instance.ensurePreference("pref_ecoupon", instance.preferences);
        this.fragment.updateNotifyProfile(NotifyType.Ecoupon, PreferenceHelper.getBoolean
                ("pref_ecoupon", instance.preferences));
    }
}
