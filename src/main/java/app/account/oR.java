package app.account;

/**
 * The app's event bus under its short name: posts, registers and unregisters on the default bus.
 */
public final class oR {
    private static final oR INSTANCE = new oR();

    public static oR ˎ() {
        return INSTANCE;
    }

    /** Posts an event. */
    public void ˎ(Object event) {
        AppEventBus.getDefault().post(event);
    }

    /** Registers a subscriber, sticky or not, with a priority. */
    public void ˊ(Object subscriber, boolean sticky, int priority) {
        if (sticky) {
            AppEventBus.getDefault().registerSticky(subscriber, priority);
        } else {
            AppEventBus.getDefault().register(subscriber, priority);
        }
    }

    /** Unregisters a subscriber. */
    public void ॱ(Object subscriber) {
        AppEventBus.getDefault().unregister(subscriber);
    }
}
