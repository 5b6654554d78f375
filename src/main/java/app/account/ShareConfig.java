package app.account;

/**
 * Settings of shared links.
 */
public final class ShareConfig {
    /** The source that shared links name. */
    public static String refSource = "app";
}
