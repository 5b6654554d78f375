package app.account;

import java.text.DecimalFormat;

/**
 * Number formats of the app.
 */
public final class Formats {

    /** An amount of money with thousands separators and no needless decimals, e.g. 1,299.5. */
    public static String formatAmount(double amount) {
        return new DecimalFormat("#,##0.##").format(amount);
    }
}
