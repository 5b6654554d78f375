package app.account;

/**
 * The cookie domains of the app's config: the website domain and the app's subdomain.
 */
public final class DomainConfig {

    public static String getDomain() {
        return AppGlobals.getConfig().websiteDomain;
    }

    public static String getSubdomain() {
        return AppGlobals.getConfig().appDomain;
    }
}
