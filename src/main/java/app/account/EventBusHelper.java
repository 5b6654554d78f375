package app.account;

/**
 * Posts, registers and unregisters on the app's default event bus.
 */
public final class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /** Posts an event. */
    public void post(Object event) {
        AppEventBus.getDefault().post(event);
    }

    /** Registers a subscriber, sticky or not, with a priority. */
    public void register(Object subscriber, boolean sticky, int priority) {
        if (sticky) {
            AppEventBus.getDefault().registerSticky(subscriber, priority);
        } else {
            AppEventBus.getDefault().register(subscriber, priority);
        }
    }

    /** Unregisters a subscriber. */
    public void unregister(Object subscriber) {
        AppEventBus.getDefault().unregister(subscriber);
    }
}
