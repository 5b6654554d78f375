package app.account;

/**
 * Logging of the data layer.
 */
public final class DataLog {

    /** Receives the data layer's log lines. */
    public interface Logger {
    }
}
