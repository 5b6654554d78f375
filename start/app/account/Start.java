/*
 * Seeds a local ShopServer with demo data once per class, then starts the app under Robolectric
 * and prints its startup state. With -Dscreen set, the named class goes through FragmentLauncher
 * and the activity that call starts is built from its intent. The main looper is pumped so that
 * server answers reach the screen before it is drawn. The result is saved as a 480x800 PNG, and
 * its visible texts are printed. The server property is set in the @BeforeClass method, so it is
 * in place before the test method runs.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ShopServer;

/**
 * Starts the app as Android would, against the server stand-in, and opens the screen named by
 * -Dscreen (an activity or fragment class); writes target/screen.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @BeforeClass
    public static void startServer() throws Exception {
        ShopServer server = new ShopServer();
        // Something to show: a cart of shop 1388 with two e-coupons and a code for a third, the
        // shop's introduction, coupons, sale pages to search and an account.
        server.ecoupons.put(1388, new ArrayList<>(List.of(ShopServer.coupon(1, "NT$100 off", "Orders over NT$1000"),
                ShopServer.coupon(2, "Free shipping", "Any order"))));
        server.couponCodes.put("WELCOME", ShopServer.coupon(3, "10% off", "Your first order"));
        // The server starts on a free port, so base is only known from here on; the image URLs
        // below and the property must come after it.
        String base = server.start();
        server.introductions.put(1388, Map.of("ShopName", "Corner Shop", "Description",
                "Fresh goods every day, open 9:00-21:00.", "ImageUrls",
                List.of(base + "/images/front.png", base + "/images/shelf.png", base + "/images/counter.png")));
        server.coupons.put(1388, List.of(Map.of("Id", 21, "Title", "Spring sale: 20% off")));
        for (String title : new String[]{"Red shoes", "Blue hat", "Green scarf"}) {
            // Ids follow the list size, so the pages get 1, 2 and 3 in this order, all in category
            // 1.
            server.salePages.add(Map.of("salePageId", server.salePages.size() + 1, "shopCategoryId", 1, "title", title));
        }
        server.accounts.put("demo@shop", "demo123");
        // The app's HTTP clients are pointed at the local server by the property that
        // HttpClientFactory names.
        System.setProperty(HttpClientFactory.SERVER_PROPERTY, base);
    }

    @Test
    public void start() throws Exception {
        ServerConfig config = ShopApplication.getConfig();
        // Crashlytics.getInstance() is null until a kit's start() has run, so this line needs the
        // application to have started the crash-report kit.
        System.out.println("started " + ShopApplication.getInstance().getClass().getName()
                + ": shop " + config.shopId + ", server " + System.getProperty(HttpClientFactory.SERVER_PROPERTY)
                + ", crash-report keys " + Crashlytics.getInstance().core.keys.keySet()
                + ", theme " + ShopApplication.getThemeHolder().shopTheme
                + ", event bus " + AppEventBus.getDefault());
        // The cart names shop 1388 and e-coupons 1 and 2, the ones seeded for that shop above.
        CartStorage.getInstance().json = "{\"Data\":{\"ShopId\":1388,\"ECouponCouponDetailList\":[{\"Id\":1},{\"Id\":2}]}}";
        String screen = System.getProperty("screen", "");
        // Without -Dscreen only the startup state is checked.
        if (screen.isEmpty()) {
            return;
        }
        // A name with no dot, such as X, is looked up as app.account.X; a dotted name is taken as
        // a full class name.
        Class<?> target = Class.forName(screen.contains(".") ? screen : "app.account." + screen);
        // Opened the way the app opens its screens: a fragment inside the content activity.
        FragmentLauncher.create(target).start(ShopApplication.getInstance());
        // Robolectric records the activity start instead of running it, and the recorded intent is
        // taken here; if nothing was started this is null and the next line fails.
        Intent intent = Shadows.shadowOf(ShopApplication.getInstance()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Gives about one second for work on other threads, such as server calls, and runs
        // whatever it posted to the main thread before drawing.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // A non-null LifecycleRegistrar.current() is shown in place of the activity built here.
        show(LifecycleRegistrar.current() != null ? LifecycleRegistrar.current() : activity);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed exact size makes the layout match the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " (target/screen.png):");
        printTexts(root);
    }

    /**
     * Walks the views depth first in child order; a view that is not VISIBLE is skipped with all
     * its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
