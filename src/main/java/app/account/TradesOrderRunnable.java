package app.account;

/**
 * Sends the switch's new state in the notify profile.
 */
final class TradesOrderRunnable implements Runnable {
    private final SettingsFragment fragment;

    TradesOrderRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateTradesOrderSetting();
    }
}
