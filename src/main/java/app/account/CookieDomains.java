package app.account;

import com.google.gson.Gson;

/**
 * The URLs of the app's web domains (the cookie domains and the e-coupon page) and the Gson that
 * reads what they store.
 */
public final class CookieDomains {
    public static final Gson gson = AppGlobals.gson;

    public static String getPrimary() {
        return "https://" + DomainConfig.getDomain();
    }

    public static String getSecondary() {
        return "https://" + DomainConfig.getSubdomain();
    }

    /** The e-coupon page of the e-coupon server. */
    public static String getECouponUrl() {
        return "https://" + AppGlobals.getConfig().ecouponHost;
    }
}
