package app.account;

/**
 * Formats prices as {@link Formats#formatAmount} does.
 */
public final class PriceFormatter {

    public static String format(double price) {
        return Formats.formatAmount(price);
    }
}
