/*
 * Tests the account package's config lookups, share intents, view content descriptions and
 * fan-page redirect resolution against a Robolectric host activity. Before each test,
 * ConfigStore.entries is swapped for a RecordingEntries map, so the key any ConfigKeys method
 * looks up is captured without the test spelling that key out. present then stores a value under
 * the captured key. Share checks read started intents off the host's shadow in the order they were
 * started. The redirect check runs a loopback HttpServer and takes each posted event from a bus
 * subscriber's queue.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.torlanix.event.FanPageRedirectEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTelephony;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class HelpersTest extends ServerTest {

    /** Entries that record the key ConfigKeys asked for last. */
    static class RecordingEntries extends HashMap<String, Object> {
        /**
         * Overwritten by every containsKey or get call, so it holds only the most recent key, and
         * it stays null until the first lookup.
         */
        String asked;

        @Override
        public boolean containsKey(Object key) {
            // Keys are cast to String, so a lookup with any other key type throws
            // ClassCastException before the map is consulted.
            asked = (String) key;
            return super.containsKey(key);
        }

        @Override
        public Object get(Object key) {
            asked = (String) key;
            return super.get(key);
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * recording map.
     */
    RecordingEntries entries = new RecordingEntries();
    EventHostActivity host;

    @Before
    public void setUp() {
        // ConfigStore.entries is static and shared, so it is assigned before the activity is
        // built. Any config lookup made while building the activity then goes to the recording map
        // as well.
        ConfigStore.entries = entries;
        host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Replaces the static map with an empty one so values stored by this test are not seen by
        // later tests.
        ConfigStore.entries = new HashMap<>();
    }

    /** Puts a value under the key that the call asks for. */
    private void present(Supplier<?> call, String value) {
        // The call runs only for its side effect of setting asked, and its return value is
        // discarded. If it reaches neither containsKey nor get, the value goes under the previous
        // key, or under null, which HashMap accepts.
        call.get();
        entries.put(entries.asked, value);
    }

    @Test
    public void configKeyPairsAnswerFromTheStore() {
        // Each row pairs a has-check with the getter that must read the same key. Rows such as
        // hasEntrySix with getEntrySeven assert that differently numbered methods share one key.
        Supplier<?>[][] pairs = {
                {ConfigKeys::hasEntryOne, ConfigKeys::getEntryOne},
                {ConfigKeys::hasEntryTwo, ConfigKeys::getEntryTwo},
                {ConfigKeys::hasEntryThree, ConfigKeys::getEntryThree},
                {ConfigKeys::hasEntrySix, ConfigKeys::getEntrySeven},
                {ConfigKeys::hasEntryThirteen, ConfigKeys::getEntryFourteen},
                {ConfigKeys::hasEntryFifteen, ConfigKeys::getEntryFifteenValue}};
        for (Supplier<?>[] pair : pairs) {
            // With nothing stored, the has-check returns false and the getter returns "" rather
            // than null.
            assertEquals(false, pair[0].get());
            assertEquals("", pair[1].get());
            // The key is learned through the has-check, so the getter only passes if it reads that
            // very key.
            present(pair[0], "v");
            assertEquals(true, pair[0].get());
            assertEquals("v", pair[1].get());
        }
        // Has-checks with no getter under test. Storing "" under each shows that the key's
        // presence, not a non-empty value, makes them true.
        Supplier<?>[] alone = {ConfigKeys::hasEntryFour, ConfigKeys::hasEntryFive, ConfigKeys::hasEntryEight,
                ConfigKeys::hasEntryNine, ConfigKeys::hasEntryTen, ConfigKeys::hasEntryEleven, ConfigKeys::hasEntryTwelve};
        for (Supplier<?> has : alone) {
            assertEquals(false, has.get());
            present(has, "");
            assertEquals(true, has.get());
        }
    }

    @Test
    public void sharesCarryTextAndUrls() {
        ShareHelper.shareToLine(host, "50% off & more");
        Intent line = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, line.getAction());
        // The text is form-URL-encoded and appended to the share_line_share_url string: "%"
        // becomes "%25", spaces become "+" and "&" becomes "%26", giving "50%25+off+%26+more".
        assertEquals(host.getString(R.string.share_line_share_url) + "50%25+off+%26+more", line.getDataString());

        ShareHelper.shareBySms(host, "hi");
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals("hi", sms.getStringExtra(Intent.EXTRA_TEXT));
        // With no default SMS package registered, the intent names no package. Once a default is
        // set, the next intent targets that package.
        assertEquals(null, sms.getPackage());
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.sms.app");
        ShareHelper.shareBySms(host, "hi");
        assertEquals("com.sms.app", shadowOf(host).getNextStartedActivity().getPackage());

        ShareHelper.shareByEmail(host, "Subject", "Body", "Pick");
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT, so subject, body and the
        // rfc822 type are read from the inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("message/rfc822", mail.getType());

        assertEquals("http://" + DomainConfig.getDomain() + "/ref/1388/app/3", ShareHelper.buildShareUrl("app", 3));
        present(ConfigKeys::hasEntryThirteen, "share.example");
        assertEquals("http://share.example/ref/1388/app/3", ShareHelper.buildShareUrl("app", 3));

        // Constructed as a share option, the helper exposes a non-empty label, the share icon and
        // position 0.
        ShareHelper option = new ShareHelper(host);
        assertFalse(option.getLabel().isEmpty());
        assertEquals(R.drawable.share_share_img, option.getIconResId());
        assertEquals(0, option.getPosition());
    }

    @Test
    public void contentDescriptionsLabelViews() {
        TabBar tabs = new TabBar(host, null);
        tabs.addView(new View(host));
        tabs.addView(new View(host));
        // Only child index 1 is checked, and it gets "main_tab1", so each tab is labelled with its
        // own index.
        ContentDescriptions.setMainTabDescriptions(tabs, 2);
        assertEquals("main_tab1", tabs.getChildAt(1).getContentDescription());

        View view = new View(host);
        ContentDescriptions.setSidebarCategoryDescription(view, 4);
        assertEquals("sidebar_category4", view.getContentDescription());
        ContentDescriptions.setViewDescription(view, "buy");
        assertEquals("buy", view.getContentDescription());

        // With the offset on, position 1 yields "category_salepage0", one lower. With it off, the
        // position is used as given. The setting persists between calls, so it is switched back
        // off afterwards.
        ContentDescriptions.enableCategoryOffset(true);
        ContentDescriptions.setCategorySalePageDescription(view, 1);
        assertEquals("category_salepage0", view.getContentDescription());
        ContentDescriptions.enableCategoryOffset(false);
        ContentDescriptions.setCategorySalePageDescription(view, 1);
        assertEquals("category_salepage1", view.getContentDescription());
    }

    public static class Receiver {
        /**
         * Capacity is five; add throws IllegalStateException if five events are still unconsumed.
         * poll lets the test thread wait for each event the helper posts.
         */
        final BlockingQueue<String> urls = new ArrayBlockingQueue<>(5);

        public void onEvent(FanPageRedirectEvent event) {
            urls.add(event.url);
        }
    }

    @Test
    public void fanPageRedirectPostsOneResolvedHop() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back through
        // getAddress to build base.
        HttpServer pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // /moved redirects to an absolute https URL, /relative to a path, /store to a market: URI,
        // and any other path except /plain gets a 302 with no Location.
        pages.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/moved")) {
                exchange.getResponseHeaders().set("Location", "https://fans.example/page");
            } else if (path.startsWith("/relative")) {
                exchange.getResponseHeaders().set("Location", "/page");
            } else if (path.startsWith("/store")) {
                exchange.getResponseHeaders().set("Location", "market://details?id=shop");
            }
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(path.equals("/plain") ? 200 : 302, -1);
            exchange.close();
        });
        pages.start();
        String base = "http://127.0.0.1:" + pages.getAddress().getPort();
        Receiver receiver = new Receiver();
        AppEventBus.getDefault().register(receiver);
        try {
            FanPageHelper helper = new FanPageHelper();
            for (String path : new String[]{"/moved", "/relative", "/store", "/plain"}) {
                helper.resolveRedirect(base + path);
                String posted = receiver.urls.poll(5, TimeUnit.SECONDS);
                // Only the absolute redirect is followed, and only one hop. The relative, market
                // and plain cases each post the URL exactly as requested.
                assertEquals(path.equals("/moved") ? "https://fans.example/page" : base + path, posted);
            }
            // Port 1 on loopback is expected to refuse the connection, and the failed request
            // still posts the original URL.
            helper.resolveRedirect("http://127.0.0.1:1/closed");
            assertEquals("http://127.0.0.1:1/closed", receiver.urls.poll(5, TimeUnit.SECONDS));
        } finally {
            // Unregistering in finally keeps the receiver from collecting events in later tests
            // even when an assertion fails, and the server is stopped with no grace delay.
            AppEventBus.getDefault().unregister(receiver);
            pages.stop(0);
        }
    }
}
