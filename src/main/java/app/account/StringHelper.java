package app.account;

/**
 * Text helpers.
 */
public final class StringHelper {

    /** The text cut to maxLength characters with the ellipsis added, or the text when it fits. */
    public static String truncate(String text, int maxLength, String ellipsis) {
        return text.length() > maxLength ? text.substring(0, maxLength) + ellipsis : text;
    }
}
