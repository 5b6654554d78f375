package app.account;

/**
 * The URLs that WebView cookies are registered against: one for each cookie domain.
 */
public final class CookieDomains {

    public static String getPrimary() {
        return "https://" + DomainConfig.getDomain();
    }

    public static String getSecondary() {
        return "https://" + DomainConfig.getSubdomain();
    }
}
