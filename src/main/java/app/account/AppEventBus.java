package app.account;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus: the default bus that {@link AppEventBusBuilder#installDefault()} installs.
 */
public final class AppEventBus {
    static EventBus defaultBus;

    public static AppEventBusBuilder builder() {
        return new AppEventBusBuilder();
    }

    public static EventBus getDefault() {
        return defaultBus;
    }
}
