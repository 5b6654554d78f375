package app.account;

import de.greenrobot.event.EventBus;

/**
 * Sets up the app's default event bus.
 */
public final class AppEventBusBuilder {
    /** Whether the bus logs events that no subscriber receives. */
    public boolean logging = true;

    /** Builds the bus and makes it the one that {@link AppEventBus#getDefault()} returns. */
    public EventBus installDefault() {
        AppEventBus.defaultBus = EventBus.builder()
                .logNoSubscriberMessages(logging)
                .sendNoSubscriberEvent(logging)
                .build();
        return AppEventBus.defaultBus;
    }
}
