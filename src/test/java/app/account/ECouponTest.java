/*
 * Checks the e-coupon screen under Robolectric against the fake shop server. The tests cover
 * listing a shop's coupons, the summary text and title, the use button, picking a coupon by code,
 * and the fan-page menu button. Each test uses the server data seeded in setUp, writes a cart into
 * CartStorage, opens ECouponFragment, and where needed waits for the list before asserting.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.event.PickECouponSuccessEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

public class ECouponTest extends ServerTest {
    /**
     * Filled by onEvent, which AppEventBus calls because setUp registers this test.
     */
    final List<PickECouponSuccessEvent> picked = new ArrayList<>();

    public void onEvent(PickECouponSuccessEvent event) {
        picked.add(event);
    }

    @Before
    public void setUp() {
        // Shop 1388 has two coupons on the server and WELCOME is a code for a third, so a
        // successful pick grows that list to three.
        server.ecoupons.put(1388, new ArrayList<>(List.of(ShopServer.coupon(1, "100 off", "Over 1000"),
                ShopServer.coupon(2, "Free shipping", "Any order"))));
        server.couponCodes.put("WELCOME", ShopServer.coupon(3, "10% off", "First order"));
        AppEventBus.getDefault().register(this);
    }

    private ECouponFragment openCart(int shopId, String coupons) {
        // The fragment reads its cart from this JSON, and the ShopId decides which server list it
        // requests.
        CartStorage.getInstance().json = "{\"Data\":{\"ShopId\":" + shopId + ",\"ECouponCouponDetailList\":[" + coupons + "]}}";
        return open(ECouponFragment.class, null);
    }

    private int listed(ECouponFragment fragment) {
        // -1 means no adapter yet, so waiting for 0 passes only once an empty list has actually
        // been loaded.
        return fragment.recyclerView.getAdapter() == null ? -1 : fragment.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void screenShowsSummaryTitleAndTheShopsCoupons() {
        ECouponFragment fragment = openCart(1388, "{\"Id\":1},{\"Id\":2}");
        await(() -> listed(fragment) == 2);
        assertEquals(View.GONE, fragment.emptyContainer.getVisibility());
        assertEquals(fragment.getString(R.string.sidebar_coupon), fragment.actionBar.getTitle().toString());
        Spanned text = (Spanned) ((TextView) fragment.getView().findViewById(R.id.coupon_description)).getText();
        assertTrue(text.toString().startsWith(fragment.getString(R.string.coupon_summary) + "\n"));
        // From the start of the coloured part to the end, the summary must have colour #999999 at
        // a size of 15 density-independent pixels.
        int start = text.toString().indexOf(fragment.getString(R.string.coupon_summary_color));
        assertEquals(Color.parseColor("#999999"), text.getSpans(start, text.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        AbsoluteSizeSpan size = text.getSpans(start, text.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(15, size.getSize());
        assertTrue(size.getDip());

        int requests = server.requests.size();
        // Resuming fetches the list again, which shows up as a new GetList request.
        fragment.onResume();
        await(() -> server.requests.size() > requests);
        assertEquals("/ecoupon/GetList", server.lastRequest().path);

        // Shop 77 has no coupons on the server, so the empty view shows and the use button is
        // hidden.
        ECouponFragment none = openCart(77, "");
        await(() -> listed(none) == 0);
        assertEquals(View.VISIBLE, none.emptyContainer.getVisibility());
        assertEquals(View.GONE, none.getView().findViewById(R.id.btn_use).getVisibility());
    }

    @Test
    public void useButtonClearsTheSelectedCouponAndCloses() {
        ECouponFragment fragment = openCart(1388, "{\"Id\":1}");
        // The use button resets the selected slave id to 0 both in the fragment's cart data and in
        // CartStorage, marks storage DONE, and closes the screen.
        fragment.shoppingCartData.setSelectedECouponSlaveId(5);
        CartStorage.getInstance().setECouponSlaveId(5);
        fragment.getView().findViewById(R.id.btn_use).performClick();
        assertEquals(0, fragment.shoppingCartData.SelectedECouponSlaveId);
        assertEquals(0, CartStorage.getInstance().eCouponSlaveId);
        assertEquals(CartStorage.State.DONE, CartStorage.getInstance().state);
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void pickingByCodeReloadsTheListAndShowsTheUseButton() {
        // The cart lists no coupons but the server has two, so the listed coupons come from the
        // server.
        ECouponFragment fragment = openCart(1388, "");
        await(() -> listed(fragment) == 2);
        CouponListView codes = fragment.getView().findViewById(R.id.coupon_list_view);
        View pick = codes.findViewById(R.id.coupon_code_pick);

        // An empty code is refused on the device with a toast, and an unknown code gets the
        // server's message and posts no event.
        pick.performClick();
        assertEquals(fragment.getString(R.string.coupon_code_empty), ShadowToast.getTextOfLatestToast());
        codes.couponCodeInput.setText("NOPE");
        pick.performClick();
        await(() -> "Unknown coupon code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(picked.isEmpty());

        codes.couponCodeInput.setText("WELCOME");
        pick.performClick();
        // After a successful pick the list reloads to three, the event carries the code, the input
        // is cleared and the use button appears.
        await(() -> listed(fragment) == 3);
        assertEquals("WELCOME", picked.get(0).getCode());
        assertEquals("", codes.couponCodeInput.getText().toString());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.btn_use).getVisibility());
    }

    @Test
    public void fanPageButtonOpensTheECouponPage() {
        ECouponFragment fragment = openCart(1388, "");
        // The menu is built by hand to get the fan item's action view, whose second child is its
        // label. Adding the view to the activity and idling the looper lays it out at 48 by 48.
        MenuBuilder menu = new MenuBuilder(fragment.getActivity());
        fragment.onCreateOptionsMenu(menu, fragment.getActivity().getMenuInflater());
        View fan = menu.findItem(R.id.menu_item_fan).getActionView();
        assertEquals(fragment.getString(R.string.fan_page), ((TextView) ((ViewGroup) fan).getChildAt(1)).getText().toString());
        fragment.getActivity().addContentView(fan, new ViewGroup.LayoutParams(48, 48));
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the label in the middle still reaches the button under it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and then up at 24,24, the centre of the 48-pixel view.
            fan.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 24, 24, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        // The page opened is UrlActivity with the e-coupon URL, and the next check rules out both
        // sides being empty.
        assertEquals(CookieDomains.getECouponUrl(), page.getStringExtra("com.torlanix.extra.url"));
        assertFalse(CookieDomains.getECouponUrl().isEmpty());
    }
}
