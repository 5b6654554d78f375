/*
 * Copies every server and feature value out of a Builder once, into final fields, so no field is
 * reassigned after construction. It holds the shop id and the host names of the web API, API2, CDN
 * and e-coupon servers. It also holds the website and app domains, the SSL, host-name-verification
 * and location-member-module switches, the AES cipher, the logger with its switch, and the app
 * version.
 */
package app.account;

import com.torlanix.data.Builder;

/**
 * The shop's server and feature settings, as collected by {@link Builder}.
 */
public class ServerConfig {
    public final int shopId;
    public final String webApiHost;
    public final String api2Host;
    public final String cdnHost;
    public final String ecouponHost;
    public final String websiteDomain;
    public final String appDomain;
    public final boolean sslEnabled;
    public final AesCipher aesCipher;
    public final DataLog.Logger logger;
    public final boolean loggable;
    public final String appVer;
    public final boolean overrideHostNameVerify;
    public final boolean locationMemberModule;

    public ServerConfig(Builder builder) {
        shopId = builder.getShopId();
        webApiHost = builder.getApiServerHostName();
        api2Host = builder.getApi2ServerHostName();
        cdnHost = builder.getCdnServerHostName();
        ecouponHost = builder.getEcouponServerHostName();
        websiteDomain = builder.getWebsiteDomainName();
        appDomain = builder.getAppDomainName();
        sslEnabled = builder.isSslEnabled();
        aesCipher = builder.getAesCipher();
        logger = builder.getLogger();
        loggable = builder.isLoggable();
        appVer = builder.getAppVer();
        overrideHostNameVerify = builder.isOverrideHostNameVerify();
        locationMemberModule = builder.hasLocationMemberModule();
    }
}
