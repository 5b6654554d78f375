/*
 * Tests application startup and the cookies the app sends. One test runs onCreate with a stored
 * member so the crash reporter gets that user, plus the shop id and API host as keys. Others check
 * that the login client sends stored cookies in the order uAUTH, AUTH, appVer, and that the plain
 * client sends none. They also check that the cookie header skips unset values, and that clearing
 * cookies rewrites both cookie domains from the stored values. The last test checks the config
 * Builder's defaults and setters.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.CookieManager;

import com.crashlytics.android.Crashlytics;
import com.torlanix.data.Builder;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

public class StartupTest extends ServerTest {

    private ShopApplication app() {
        return (ShopApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Writes both login cookie values to the preferences that CookieHelper reads when it builds
     * headers.
     */
    private void storeLogin(String uauth, String auth) {
        PrefsProvider.get(app()).preferences.edit()
                .putString("com.torlanix.cookie.uauth", uauth).putString("com.torlanix.cookie.auth", auth).commit();
    }

    @Test
    public void startSetsUpCrashReportsConfigServicesAndTheme() {
        // The member's name and card id are stored before onCreate runs, so startup can hand them
        // to the crash reporter as its user.
        new MemberInfoPreferences(app()).sharedPreferences.edit()
                .putString("com.login.member.fullname", "Amy Lin").putInt(MemberCardIdStore.KEY, 77).commit();
        app().onCreate();

        Crashlytics crashlytics = Crashlytics.getInstance();
        assertEquals(1388, crashlytics.core.keys.get("BuildConfig.SHOP_ID"));
        assertEquals("Amy Lin", crashlytics.userName);
        // The identifier is "MemberCardId:" followed by the stored card id, here 77.
        assertEquals("MemberCardId:77", crashlytics.userIdentifier);
        assertEquals(ShopApplication.getConfig().webApiHost, crashlytics.core.keys.get("BuildConfig.API_SERVER_HOST_NAME"));
        assertSame(ShopApplication.getConfig(), AppGlobals.getConfig());
        assertEquals(1388, ShopApplication.getConfig().shopId);
        assertSame(app(), ShopApplication.getInstance());
        assertSame(app(), ShopApplication.getApplicationInstance());
        assertSame(app().getResources(), ShopApplication.getAppResources());
        // getPreferences returns the same instance on every call.
        assertSame(app().getPreferences(), app().getPreferences());
        assertNotNull(ShopApplication.getThemeHolder().shopTheme);
        assertNotNull(AppEventBus.getDefault());
    }

    @Test
    public void noMemberLeavesCrashUserUnset() {
        // With no stored member, startup leaves both crash user fields null.
        assertNull(Crashlytics.getInstance().userIdentifier);
        assertNull(Crashlytics.getInstance().userName);
    }

    @Test
    public void loginClientSendsStoredCookiesAndPlainClientDoesNot() throws Exception {
        storeLogin("u1", "a1");
        server.accounts.put("amy", "secret1");
        AtomicReference<LoginReturnCode> answer = new AtomicReference<>();
        TorlaNixApiClient.login("amy", 1).subscribe(answer::set);
        // The login answer arrives asynchronously, so await pumps the main looper until it is set.
        await(() -> answer.get() != null);

        assertEquals("API0001", answer.get().ReturnCode);
        String cookie = server.lastRequest().cookie;
        // Cookies are sent in a fixed order: uAUTH, then AUTH, then appVer, with each part ending
        // in a semicolon.
        assertTrue(cookie, cookie.startsWith("uAUTH=u1;AUTH=a1;appVer="));
        assertTrue(cookie.endsWith(";"));

        // The same host reached through the app's plain HTTP client must carry no Cookie header.
        app().httpClient.newCall(new Request.Builder()
                .url("https://" + ShopApplication.getConfig().webApiHost + "/plain").build()).execute().close();
        assertEquals("/plain", server.lastRequest().path);
        assertNull(server.lastRequest().cookie);
    }

    @Test
    public void cookieHeaderHoldsOnlyStoredValues() {
        String none = CookieHelper.buildCookieHeader(app());
        // With nothing stored, the header holds only the appVer part. Each stored value is put in
        // front of it, so storing AUTH a gives "AUTH=a;" followed by that base.
        assertTrue(none, none.startsWith("appVer=") && none.endsWith(";"));
        assertFalse(CookieHelper.hasUauthCookie(app()));

        PrefsProvider.get(app()).preferences.edit().putString("com.torlanix.cookie.auth", "a").commit();
        assertEquals("AUTH=a;" + none, CookieHelper.buildCookieHeader(app()));
        assertFalse(CookieHelper.hasUauthCookie(app()));

        storeLogin("u", "a");
        assertEquals("uAUTH=u;AUTH=a;" + none, CookieHelper.buildCookieHeader(app()));
        assertTrue(CookieHelper.hasUauthCookie(app()));
    }

    @Test
    public void syncAndClearWriteStoredCookiesForBothDomains() {
        CookieManager manager = CookieManager.getInstance();
        // A stale cookie is set first, so the checks show that clearCookies drops it while writing
        // the stored values for both domains.
        manager.setCookie(CookieDomains.getPrimary(), "stale=1");
        storeLogin("u2", "a2");
        CookieHelper.clearCookies(app());

        for (String domain : new String[]{CookieDomains.getPrimary(), CookieDomains.getSecondary()}) {
            java.util.HashMap<String, String> cookies = CookieHelper.parseCookies(domain);
            assertEquals("u2", cookies.get("uAUTH"));
            assertEquals("a2", cookies.get("AUTH"));
            assertNotNull(cookies.get("appVer"));
            assertFalse(cookies.containsKey("stale"));
        }
        // An unknown domain parses to an empty map.
        assertTrue(CookieHelper.parseCookies("https://nothing.example").isEmpty());
    }

    @Test
    public void builderKeepsDefaultsUntilSetAndBuildsTheConfig() {
        Builder defaults = new Builder(5);
        // Unless set, the CDN host equals the API host and the app domain equals the website
        // domain, which comes from DomainProvider.
        assertEquals(defaults.getApiServerHostName(), defaults.getCdnServerHostName());
        assertEquals(defaults.getWebsiteDomainName(), defaults.getAppDomainName());
        assertEquals(DomainProvider.getAppDomain(), defaults.getAppDomainName());

        DataConfig config = new Builder(7).webApiServer("w").api2Server("a2").cdnServer("c")
                .ecouponServer("e").websiteDomain("site").appDomainServer("app").enableSSL(true)
                .appVer("9").locationMemberModule(true).build();
        assertEquals(7, config.shopId);
        assertEquals("w", config.webApiHost);
        assertEquals("a2", config.api2Host);
        assertEquals("c", config.cdnHost);
        assertEquals("e", config.ecouponHost);
        assertEquals("site", config.websiteDomain);
        assertEquals("app", config.appDomain);
        assertTrue(config.sslEnabled && config.locationMemberModule);
        // A Builder with no setters called gives the same default api2 host for shop 7 as for shop
        // 5.
        assertEquals(defaults.getApi2ServerHostName(), new Builder(7).build().api2Host);
    }
}
