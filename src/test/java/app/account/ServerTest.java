package app.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * Runs each test against the server stand-in on a loopback port, which the app's HTTP clients are
 * pointed at before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer();
            System.setProperty(HttpClientFactory.SERVER_PROPERTY, server.start());
        }
    }

    /** Opens a fragment screen as the app does, inside the content activity, and returns it. */
    protected static <T extends Fragment> T open(Class<T> screen, Bundle extras) {
        FragmentLauncher launcher = FragmentLauncher.create(screen);
        launcher.extras = extras;
        launcher.start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        return screen.cast(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive on it. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
