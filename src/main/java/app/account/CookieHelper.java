/*
 * Moves login cookie values from shared preferences into the WebView cookie store and into a
 * request header string, and reads WebView cookies back into a map. The uAUTH and AUTH values come
 * from two preference keys. Each sync writes them, when present, plus an appVer value to both a
 * primary and a secondary cookie domain. setCookie is the single write path, and clearCookies
 * wipes the store before calling syncCookies, so only the stored values remain.
 */
package app.account;

import android.content.Context;
import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.util.HashMap;

public final class CookieHelper
{

    public static boolean hasUauthCookie(ShopApplication shopApplication)
    {
        // Only the key's presence is tested, so an empty stored string still returns true.
        return PrefsProvider.get(shopApplication).preferences.getString(COOKIE_UAUTH_KEY, null) != null;
    }

    public static void setCookie(String primaryCookieDomain, String key, String value, String domain, String path) {

        CookieManager cookieManager = CookieManager.getInstance();


        HttpCookie sessionCookie = new HttpCookie(key, value);

        sessionCookie.setVersion(0);          // Netscape cookie format

        sessionCookie.setDomain(domain);
        sessionCookie.setPath(path);

        String cookieString = sessionCookie.toString();

        // CookieManager files the cookie under primaryCookieDomain, the URL passed as the first
        // argument.
        cookieManager.setCookie(primaryCookieDomain, cookieString);

    }


    /**
     * Removes all WebView cookies, then writes the stored ones back.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookie();
        syncCookies(context);
    }

    /**
     * Writes the stored uAUTH and AUTH values and the appVer value into the WebView cookie store.
     */
    public static void syncCookies(Context context) {

        String cookie_uAuth = PrefsProvider.get(context).preferences.getString(COOKIE_UAUTH_KEY, null);
        if (cookie_uAuth != null)
        {
            setCookie(CookieDomains.getPrimary(), "uAUTH", cookie_uAuth, DomainConfig.getDomain(), "/");
            setCookie(CookieDomains.getSecondary(), "uAUTH", cookie_uAuth, DomainConfig.getSubdomain(), "/");
        }

        String cookie_Auth = PrefsProvider.get(context).preferences.getString(COOKIE_AUTH_KEY, null);

        if (cookie_Auth != null)
        {
            setCookie(CookieDomains.getPrimary(), "AUTH", cookie_Auth, DomainConfig.getDomain(), "/");
            setCookie(CookieDomains.getSecondary(), "AUTH", cookie_Auth, DomainConfig.getSubdomain(), "/");
        }
        // Rebuilt from the byte table on every call; intern() makes repeated calls return the same
        // String instance.
        String appVerValue = decodeString((short) 0, (byte) 0, (byte) 0).intern();
        setCookie(CookieDomains.getPrimary(), "appVer", appVerValue , DomainConfig.getDomain(), "/");
        setCookie(CookieDomains.getSecondary(), "appVer", appVerValue , DomainConfig.getSubdomain(), "/");
    }

    /**
     * Builds a Cookie header value in the order uAUTH, AUTH, appVer, each pair ending in ";" with
     * no space, e.g. "uAUTH=u;AUTH=a;appVer=v;". Missing auth values are skipped, but appVer is
     * always appended.
     */
    public static String buildCookieHeader(ShopApplication shopApplication)
    {
        StringBuilder stringBuilder = new StringBuilder();
        String uAuthValue = PrefsProvider.get(shopApplication)
                          .preferences.getString(COOKIE_UAUTH_KEY, null);

        if (uAuthValue != null)
        {
            stringBuilder.append("uAUTH");
            stringBuilder.append("=").append(uAuthValue).append(";");
        }

        String authValue = PrefsProvider.get(shopApplication)
                                     .preferences.getString(COOKIE_AUTH_KEY, null);
        if (authValue != null)
        {
            stringBuilder.append("AUTH");
            stringBuilder.append("=").append(authValue).append(";");
        }

        String appVerValue = decodeString((short) 0, (byte) 0, (byte) 0).intern();
        stringBuilder.append("appVer");
        stringBuilder.append("=").append(appVerValue).append(";");

        return stringBuilder.toString();
    }

    /**
     * Byte table read only by decodeString.
     */
    private static final byte[] ENCODED_BYTES = new byte[]{18, -101, -20, -122, -3, 4, 5, -6, 3};


    public static HashMap<String, String> parseCookies(String cookieUrl)
    {
        CookieManager cookieManager = CookieManager.getInstance();

        String cookiesString = cookieManager.getCookie(cookieUrl);
        // A null or empty cookie string yields an empty map, never null.
        boolean hasCookies = !(null == cookiesString || cookiesString.isEmpty());

        HashMap<String, String> retMap = new HashMap<>();
        if (hasCookies)
        {
            // Pairs are expected to be separated by exactly "; ", the form CookieManager.getCookie
            // returns.
            String[] cookiePairs = cookiesString.split("; ");
            for (String p : cookiePairs) {
                // The limit of 2 splits only at the first "=", so "b=x=y" maps b to "x=y". A pair
                // without "=" maps to an empty string, and a repeated name keeps its last value.
                String[] pairSplit = p.split("=", 2);
                String key = pairSplit[0];
                String value = pairSplit.length > 1 ? pairSplit[1] : "";

                retMap.put(key, value);
            }

        }

        return retMap;
    }

    // Decodes six bytes from ENCODED_BYTES into a string.
    private static String decodeString(short seed, byte offset, byte start)
    {
        // The first output byte is start + 50; each later byte is the previous one plus the next
        // table entry minus one, reading from index offset + 4, for six bytes in all.
        int value = start + 50;
        byte[] table = ENCODED_BYTES;
        int index = offset + 4;
        byte[] buffer = new byte[6];
        int position = 0;

        while (true)
        {
            buffer[position] = (byte) value;
            boolean hasMore = position++ != 5;

            if (hasMore)
                value = value + table[index++] - 1;
            else
                break;
        }

        // The hibyte constructor with 0 turns each byte into the char with the same low eight
        // bits.
        String decoded = new String(buffer, 0);
        return decoded;
    }


    public CookieHelper() {
    }




    /**
     * Preference keys for the stored cookie values; the AUTH key is the same one ActivityNavigator
     * checks for login state.
     */
    private static final String COOKIE_UAUTH_KEY =  "com.torlanix.cookie.uauth";
    private static final String COOKIE_AUTH_KEY =  "com.torlanix.cookie.auth";

}
