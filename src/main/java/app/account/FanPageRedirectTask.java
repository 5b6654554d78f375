/*
 * Works out where a fan page URL leads and posts the result as a FanPageRedirectEvent. It opens
 * the URL without following redirects and takes the Location header as the target. It falls back
 * to the given URL when the request fails, when FanPageHelper.isRedirectUrl rejects the target,
 * when the target is a market details link, or when the given URL contains both of two marker
 * strings.
 */
package app.account;

import com.torlanix.event.FanPageRedirectEvent;

import java.net.HttpURLConnection;
import java.net.URL;

final class FanPageRedirectTask implements Runnable {

    /**
     * Read from index 4 to 14 by the loop in run to build a 12-byte marker.
     */
    private static final byte[] encodedBytes = {16, -111, 13, -13, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4};

    private FanPageHelper redirectTarget;
    private String url;

    FanPageRedirectTask(FanPageHelper helper, String url) {
        this.redirectTarget = helper;
        this.url = url;
    }

    public final void run() {
        String redirectUrl;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            // With redirects off, the response's own Location header is visible instead of being
            // followed.
            httpURLConnection.setInstanceFollowRedirects(false);
            // Reading a header makes HttpURLConnection send the request; a missing header returns
            // null, which then goes to isRedirectUrl.
            redirectUrl = httpURLConnection.getHeaderField("Location");
            httpURLConnection.disconnect();
        } catch (Exception exception) {
            exception.printStackTrace();
            redirectUrl = this.url;
        }
        if (!FanPageHelper.isRedirectUrl(redirectUrl)) {
            redirectUrl = this.url;
        }
        // The lowercase check also catches mixed-case market links.
        if (redirectUrl.toLowerCase().startsWith("market://details?id=")) {
            redirectUrl = this.url;
        }
        if (this.url != null) {
            // Decodes the obfuscated marker text
            byte[] decoded = new byte[12];
            int index = 0;
            int value = 116;
            int source = 4;
            while (true) {
                decoded[index++] = (byte) value;
                if (index == 12) {
                    break;
                }
                value = value - encodedBytes[source] - 6;
                source++;
            }
            // The high-byte String constructor maps each byte to one char with a zero high byte.
            if (this.url.contains(new String(decoded, 0).intern())
                    && this.url.contains(ConfigKeys.getEntryFourteen())) {
                redirectUrl = this.url;
            }
        }
        EventBusHelper.getInstance().post(new FanPageRedirectEvent(redirectUrl));
    }
}
