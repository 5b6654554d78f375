package app.account;

/**
 * Tells its listener that a list started a smooth scroll.
 */
public final class SmoothScrollNotifier {
    public static Runnable listener;

    public static void notifyScrollStarted() {
        if (listener != null) {
            listener.run();
        }
    }
}
