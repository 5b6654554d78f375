package app.account;

import com.torlanix.data.Builder;

/**
 * The app and website domains: the defaults that {@link Builder} starts with.
 */
public final class DomainProvider {

    public static String getAppDomain() {
        return new Builder(1388).getAppDomainName();
    }

    public static String getWebsiteDomain() {
        return new Builder(1388).getWebsiteDomainName();
    }
}
