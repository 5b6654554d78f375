package app.account;

/**
 * The app's loggers.
 */
public final class AppLog {

    /** A logger that keeps lines at or above {@link #level} (an android.util.Log priority). */
    public static class LevelLogger implements DataLog.Logger {
        public final int level;

        public LevelLogger(int level) {
            this.level = level;
        }
    }
}
