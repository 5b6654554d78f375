/*
 * Checks that rows, listeners, animations and pages hand their results to the right owner: the
 * event bus, a listener, a started intent, a dialog or a toast. The test registers itself on
 * AppEventBus and appends each SalePageListClickEvent, FBDetailEvent and FBChildUrlEvent to posted
 * in arrival order, so indexes 0, 1 and 2 follow the order of the taps. Time passes by advancing
 * the main looper's clock. Server-backed pages are opened through ServerTest's open and awaited
 * until their state flags change.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.data.model.fanpage.FBChildAttachment;
import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OwnersTest extends ServerTest {
    /**
     * Shared by the three onEvent methods; assertions read it by index, so taps must happen in the
     * order checked.
     */
    final List<Object> posted = new ArrayList<>();

    public void onEvent(SalePageListClickEvent event) {
        posted.add(event);
    }

    public void onEvent(FBDetailEvent event) {
        posted.add(event);
    }

    public void onEvent(FBChildUrlEvent event) {
        posted.add(event);
    }

    private static void idle(int millis) {
        // idleFor advances the looper clock by the given milliseconds and runs tasks that fall
        // due, so animations and delayed work finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tapFirstRow(EventHostActivity host, RecyclerView.Adapter<?> adapter) {
        // Child 0 exists only after the adapter's rows are laid out, so the list is attached as
        // content and idled for 10 ms before the first child is clicked. An empty adapter would
        // leave no child to click.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        idle(10);
        list.getChildAt(0).performClick();
    }

    @Test
    public void rowsListenersAndAnimationsReportToTheirOwners() {
        AppEventBus.getDefault().register(this);
        EventHostActivity host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
        SalePageListAdapter sales = new SalePageListAdapter();
        SalePageListAdapter.SalePageItem sale = new SalePageListAdapter.SalePageItem();
        sale.salePageId = 7;
        sale.shopCategoryId = 3;
        sales.items.add(sale);
        tapFirstRow(host, sales);
        // Tapping the first row posts the item's page and category ids together with index 0.
        SalePageListClickEvent click = (SalePageListClickEvent) posted.get(0);
        assertEquals(7, click.salePageId);
        assertEquals(3, click.categoryId);
        assertEquals(0, click.index);

        FBDataAdapter posts = new FBDataAdapter();
        posts.items.add(new FBData());
        tapFirstRow(host, posts);
        assertEquals(FBDetailEvent.TYPE_DEFAULT, ((FBDetailEvent) posted.get(1)).type);
        FBAttachmentAdapter attachments = new FBAttachmentAdapter();
        attachments.items.add(new FBChildAttachment());
        attachments.items.get(0).link = "https://fans.example/a";
        tapFirstRow(host, attachments);
        assertEquals("https://fans.example/a", ((FBChildUrlEvent) posted.get(2)).url);

        SalePageActivity salePage = Robolectric.buildActivity(SalePageActivity.class).setup().get();
        // Back starts an exit animation instead of finishing at once: the activity is animating
        // and not finishing until 500 ms of looper time have passed.
        salePage.onBackPressed();
        assertTrue(salePage.animating && !salePage.isFinishing());
        idle(500);
        assertTrue(!salePage.animating && salePage.isFinishing());

        ButtonViewHolder button = new ButtonViewHolder(LayoutInflater.from(host).inflate(R.layout.item_action_button, null));
        host.setContentView(button.itemView);
        // After animate(3) the button is disabled, and after 1 s it is enabled again with the
        // loading view visible. animate(4) sets actionDone after another 1 s.
        button.animate(3);
        assertFalse(button.button.isEnabled());
        idle(1000);
        assertTrue(button.button.isEnabled());
        assertEquals(View.VISIBLE, button.loadingView.getVisibility());
        button.animate(4);
        idle(1000);
        assertTrue(button.actionDone);

        List<String> clicks = new ArrayList<>();
        // A tap on the row calls onPrimaryClick and a tap on list_item_button calls
        // onSecondaryClick, each with the bound item, so Code 5 records "primary 5" then
        // "secondary 5".
        ListItemHolder holder = new ListItemHolder(LayoutInflater.from(host).inflate(R.layout.item_list_result, null),
                new ListItemHolder.Listener() {
                    public void onPrimaryClick(ApiResult item) {
                        clicks.add("primary " + item.Code);
                    }

                    public void onSecondaryClick(ApiResult item) {
                        clicks.add("secondary " + item.Code);
                    }
                });
        ApiResult result = new ApiResult();
        result.Code = 5;
        holder.bind(result);
        holder.itemView.performClick();
        holder.itemView.findViewById(R.id.list_item_button).performClick();
        assertEquals(List.of("primary 5", "secondary 5"), clicks);
    }

    @Test
    public void accountPageOpensPromotionOnFailedResultsAndSendsGuestsBack() {
        // With no auth entry stored, the page shows a dialog whose positive button finishes the
        // activity.
        AccountFragment guest = open(AccountFragment.class, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(guest.getActivity().isFinishing());

        SessionManager.from(guest.getActivity()).prefs.preferences.edit().putString("com.torlanix.cookie.auth", "a").commit();
        AccountFragment account = open(AccountFragment.class, null);
        ApiResult failed = new ApiResult();
        failed.Code = 12;
        // Once logged in, a failed result with Code 12 opens PromotionActivity with promotion id
        // 12 and shows promotion_use_failed_description. Resending the same result with Rejected
        // set switches the message to promotion_use_failed_error_description.
        CallbackHolder.deliver(failed);
        Intent promotion = shadowOf(account.getActivity()).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals(12, promotion.getIntExtra("promoteactivity.promotionid", 0));
        assertEquals(account.getString(R.string.promotion_use_failed_description),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        failed.Rejected = true;
        CallbackHolder.deliver(failed);
        assertEquals(account.getString(R.string.promotion_use_failed_error_description),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void buttonsOpenTheNextCategoryTheShopInfoAndTheLoginOrTakeTheCoupon() {
        EventHostActivity host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
        ActivityNavigator.buildCategory(4, CategoryType.Shop, ListMode.List, OrderBy.NEWEST).start(host);
        // Clicking the first content child of category 4 starts category 5 and finishes the
        // current screen.
        CategoryListActivity category = Robolectric.buildActivity(CategoryListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((android.view.ViewGroup) category.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(5, shadowOf(category).getNextStartedActivity().getIntExtra("com.torlanix.extra.categoryId", 0));
        assertTrue(category.isFinishing());

        OwnerPage owner = open(OwnerPage.class, null);
        // Clicking the owner page starts ContentActivity naming ShopInfoFragment in its fragment
        // extra.
        owner.getView().performClick();
        assertEquals(ShopInfoFragment.class.getName(),
                shadowOf(owner.getActivity()).getNextStartedActivity().getStringExtra(ContentActivity.EXTRA_FRAGMENT));

        // Coupons are keyed by shop id on the test server, and the single one shown makes the list
        // count 1.
        server.coupons.put(1388, List.of(Map.of("Id", 21, "Title", "Spring sale")));
        CouponPage page = open(CouponPage.class, null);
        await(() -> page.loaded);
        assertEquals(1, page.adapter.getItemCount());
        ActivityNavigator.buildCouponDetail(21, false, false).start(host);
        Intent detail = shadowOf(host).getNextStartedActivity();
        CouponActivity coupon = open(CouponActivity.class, detail.getExtras());
        // While logged out, a tap sets canceledShown and starts LoginActivity.
        coupon.getView().performClick();
        assertTrue(coupon.canceledShown);
        assertEquals(LoginActivity.class.getName(), shadowOf(coupon.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // After the auth entry is stored, the first tap shows "Coupon taken" and a second tap on
        // the same coupon shows "Coupon already taken".
        SessionManager.from(host).prefs.preferences.edit().putString("com.torlanix.cookie.auth", "a").commit();
        coupon.getView().performClick();
        await(() -> "Coupon taken".equals(ShadowToast.getTextOfLatestToast()));
        coupon.getView().performClick();
        await(() -> "Coupon already taken".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchShowsPagesOfResultsAndRefreshes() {
        // 25 titles match "shoe" in category 1. "Blue hat" fails the word and the category-2 shoe
        // fails the category, so only 25 results qualify.
        for (int i = 0; i < 25; i++) {
            server.salePages.add(Map.of("salePageId", i, "shopCategoryId", 1, "title", "Red shoe " + i));
        }
        server.salePages.add(Map.of("salePageId", 99, "shopCategoryId", 1, "title", "Blue hat"));
        server.salePages.add(Map.of("salePageId", 98, "shopCategoryId", 2, "title", "Red shoe in another category"));
        EventHostActivity host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
        ActivityNavigator.buildSearchResult("shoe", 1, CategoryType.Shop, ListMode.List, OrderBy.NEWEST, 1388).start(host);
        SearchFragment search = open(SearchFragment.class, shadowOf(host).getNextStartedActivity().getExtras());
        // The first load shows 20 of the 25 and hides the loading view once both flags settle.
        await(() -> search.resultLoaded && !search.loading);
        assertEquals(20, search.adapter.getItemCount());
        assertEquals(View.GONE, search.loadingView.getVisibility());

        // Loading page 1 without refresh appends the remaining 5, reaching 25. A refresh drops
        // back to the first 20 and clears the refreshing state.
        search.loadPage(1, false);
        await(() -> search.adapter.getItemCount() == 25);
        search.refreshLayout.setRefreshing(true);
        search.onRefresh();
        await(() -> search.adapter.getItemCount() == 20 && !search.refreshLayout.isRefreshing());
    }
}
