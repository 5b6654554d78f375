package app.account;

import java.net.URI;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Resolves fan-page links off the main thread; the result arrives as a FanPageRedirectEvent.
 */
public final class FanPageHelper {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /** Resolves one redirect hop of the URL in the background. */
    public void resolveRedirect(String url) {
        executor.execute(new FanPageRedirectTask(this, url));
    }

    /** Whether a Location is an absolute URL with a host that the app can follow. */
    public static boolean isRedirectUrl(String url) {
        try {
            URI uri = new URI(url);
            return uri.getScheme() != null && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
