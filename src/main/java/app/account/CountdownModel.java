package app.account;

/**
 * The time left until something starts or ends.
 */
public final class CountdownModel {

    /** The time left in whole years, days, hours and minutes. */
    public static final class CountdownData {
        public long years;
        public long days;
        public long hours;
        public long minutes;
    }
}
