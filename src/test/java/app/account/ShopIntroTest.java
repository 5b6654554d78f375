/*
 * Tests the shop introduction shown inside the shop info screen. openIntro gives the server an
 * introduction for shop 1388 with three pictures, opens ShopInfoFragment and waits until the intro
 * child fragment is attached. It then idles the looper so the answer is bound. The tests check the
 * grid's items and span sizes, what clearing and resuming do to the list, the scroll-to-top
 * button, and the refresh path with and without a network.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

public class ShopIntroTest extends ServerTest {

    private ShopIntroFragment openIntro() {
        String pictures = System.getProperty(HttpClientFactory.SERVER_PROPERTY) + "/images/";
        server.introductions.put(1388, Map.of("ShopName", "Corner Shop", "Description", "Open daily",
                "ImageUrls", List.of(pictures + "a.png", pictures + "b.png", pictures + "c.png")));
        ShopInfoFragment info = open(ShopInfoFragment.class, null);
        await(() -> info.getChildFragmentManager().findFragmentById(R.id.shop_info_container) != null);
        ShopIntroFragment intro = (ShopIntroFragment) info.getChildFragmentManager().findFragmentById(R.id.shop_info_container);
        shadowOf(Looper.getMainLooper()).idle();
        return intro;
    }

    @Test
    public void shopInfoShowsTheIntroductionInTheGrid() {
        ShopIntroFragment intro = openIntro();
        // One introduction with three pictures yields five grid items.
        assertEquals(5, intro.recyclerView.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) intro.recyclerView.getLayoutManager()).getSpanSizeLookup();
        // The first two items take 6 spans each and each picture takes 3.
        int[] expected = {6, 6, 3, 3, 3};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], spans.getSpanSize(i));
        }

        // Clearing empties the adapter and onResume fills it again, so the data outlives the
        // cleared list; onDestroyView empties it once more.
        intro.onDataCleared();
        assertEquals(0, intro.recyclerView.getAdapter().getItemCount());
        intro.onResume();
        assertEquals(5, intro.recyclerView.getAdapter().getItemCount());
        intro.onDestroyView();
        assertEquals(0, intro.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void scrollToTopButtonFollowsTheListAndRefreshOnlyAtTheTop() {
        ShopIntroFragment intro = openIntro();
        View button = intro.getView().findViewById(R.id.intro_scroll_to_top_btn);
        ScrollableView refresh = (ScrollableView) intro.getView();
        assertEquals(View.GONE, button.getVisibility());
        assertFalse(refresh.canChildScrollUp());

        // Scrolling 400 px shows the button and lets the child scroll up, which keeps
        // pull-to-refresh from starting away from the top.
        intro.recyclerView.scrollBy(0, 400);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(refresh.canChildScrollUp());

        button.performClick();
        // The scroll back to the top is posted, so the looper must idle before the list reads as
        // being at the top and the button hides.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(intro.recyclerView.canScrollVertically(-1));
        assertEquals(View.GONE, button.getVisibility());

        // With a network, a refresh reloads the same five items, stops the spinner and shows no
        // dialog.
        intro.onRefresh();
        assertEquals(5, intro.recyclerView.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A null active network makes the next refresh show the network failure dialog.
        shadowOf((ConnectivityManager) intro.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        intro.onRefresh();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(intro.getString(R.string.dialog_message_network_failure),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
