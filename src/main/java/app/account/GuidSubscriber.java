package app.account;

import com.torlanix.data.model.notify.NotifyProfileReturnCode;

/**
 * Keeps this device's notify profile in the settings screen and closes its loading dialog.
 */
final class GuidSubscriber extends BaseSubscriber {
    private final SettingsFragment fragment;

    GuidSubscriber(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object profile) {
        fragment.profileReturnCode = (NotifyProfileReturnCode) profile;
        ProgressHelper.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        ProgressHelper.dismiss();
    }
}
