package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the crash-report kit, which can't be had here: it keeps in memory what the app
 * reports (user and keys) and sends nothing.
 */
public class Crashlytics {

    private static Crashlytics instance;

    public final Core core = new Core();
    public final boolean disabled;
    public String userIdentifier;
    public String userName;

    Crashlytics(boolean disabled) {
        this.disabled = disabled;
    }

    /** Makes this kit the running one; the app's kit initializer calls it. */
    public void start() {
        instance = this;
    }

    /** The running kit, or null before one has been started. */
    public static Crashlytics getInstance() {
        return instance;
    }

    public static void setUserIdentifier(String identifier) {
        if (instance != null) {
            instance.userIdentifier = identifier;
        }
    }

    public static void setUserName(String name) {
        if (instance != null) {
            instance.userName = name;
        }
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(disabled);
        }
    }

    /** The custom keys attached to crash reports. */
    public static class Core {
        public final Map<String, Object> keys = new HashMap<>();

        public void setInt(String key, int value) {
            keys.put(key, value);
        }

        public void setString(String key, String value) {
            keys.put(key, value);
        }
    }
}
