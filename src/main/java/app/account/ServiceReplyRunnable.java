package app.account;

/**
 * Sends the switch's new state in the notify profile.
 */
final class ServiceReplyRunnable implements Runnable {
    private final SettingsFragment fragment;

    ServiceReplyRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateServiceReplySetting();
    }
}
