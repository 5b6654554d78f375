/*
 * Checks that each ActivityNavigator start and build method launches the expected screen with the
 * expected extras, then builds that screen for real from the launched intent. opened takes the
 * host's next started intent and sets up its target activity. For fragment targets it also checks
 * that ContentActivity shows the fragment in android.R.id.content with arguments carrying the same
 * keys as the intent extras. Login state comes from the auth string in SessionManager's
 * preferences. The server-backed login test subscribes to three login calls and waits until all
 * have answered.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.searchview.SearchViewNavContentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class NavigationTest extends ServerTest {
    private EventHostActivity host;

    @Before
    public void setUp() {
        // A fresh host per test means the shadow's queue of started intents begins empty.
        host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
    }

    /** The intent the host started last, after checking that its target opens. */
    private Intent opened(Class<?> target) {
        // getNextStartedActivity removes the intent from the queue, so each opened call must
        // follow exactly one start; calling it twice for one start finds nothing.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        String name = intent.getComponent().getClassName();
        // Setting up the named activity with the intent shows the target can really be created
        // from those extras, not just that the intent names it.
        Activity activity = Robolectric.buildActivity(
                ((Class<?>) classOf(name)).asSubclass(Activity.class), intent).setup().get();
        // Fragment targets are passed as the fragment's class, and then the started component must
        // be ContentActivity, which hosts it.
        if (Fragment.class.isAssignableFrom(target)) {
            assertEquals(ContentActivity.class.getName(), name);
            Fragment shown = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertEquals(target, shown.getClass());
            // Only the key sets are compared, not the values under them.
            assertEquals(intent.getExtras().keySet(), shown.getArguments().keySet());
        } else {
            assertEquals(target.getName(), name);
        }
        return intent;
    }

    /**
     * A missing class becomes an AssertionError, so the test fails with the cause attached instead
     * of declaring a checked exception.
     */
    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the host's last pending transition: slide_in_right with slide_out_left when animated,
     * otherwise 0 for both.
     */
    private void assertAnimated(boolean animated) {
        ShadowActivity shadow = shadowOf(host);
        assertEquals(animated ? R.anim.slide_in_right : 0, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(animated ? R.anim.slide_out_left : 0, shadow.getPendingTransitionExitAnimationResourceId());
    }

    private void login(String auth) {
        // commit writes synchronously, so the navigator sees the auth entry on the very next call.
        SessionManager.from(host).prefs.preferences.edit().putString("com.torlanix.cookie.auth", auth).commit();
    }

    @Test
    public void eachStartAndBuildOpensItsTargetWithItsExtras() {
        ActivityNavigator.startLayoutTemplate(host, 5, null);
        Intent intent = opened(LayoutTemplateActivity.class);
        assertEquals("com.torlanix.LAYOUT_TEMPLATE_TARGET", intent.getAction());
        // The shopId extra is 1388 even though the layout template id passed is 5.
        assertEquals(1388, intent.getIntExtra("com.torlanix.extra.shopId", 0));
        assertAnimated(true);

        SalePageData sale = new SalePageData();
        sale.Id = 42;
        ActivityNavigator.startSalePage(host, "sale.action", sale);
        intent = opened(SalePageActivity.class);
        assertEquals("sale.action", intent.getAction());
        assertEquals(42, ((SalePageData) intent.getParcelableExtra("com.torlanix.product.extra.salePageData")).Id);

        FBData post = new FBData();
        post.link = "https://fb.example/p/1";
        post.id = "77";
        ActivityNavigator.buildFacebookPage(post, true).start(host);
        assertEquals(post.link, opened(FacebookPageActivity.class).getStringExtra("com.torlanix.extra.url"));
        ActivityNavigator.buildFacebookPage(post, false).start(host);
        assertEquals("http://www.facebook.com/77", opened(FacebookPageActivity.class).getStringExtra("com.torlanix.extra.url"));

        // Given only an id and a list mode, buildShopCategory fills in category type Shop and
        // order NEWEST.
        ActivityNavigator.buildShopCategory(3, ListMode.List).start(host);
        intent = opened(CategoryListActivity.class);
        assertEquals(CategoryType.Shop, intent.getSerializableExtra("com.torlanix.extra.categoryType"));
        assertEquals(OrderBy.NEWEST, intent.getSerializableExtra("com.torlanix.extra.orderBy"));
        ActivityNavigator.buildCategory(4, CategoryType.Shop, ListMode.List, OrderBy.NEWEST).start(host);
        assertEquals(4, opened(CategoryListActivity.class).getIntExtra("com.torlanix.extra.categoryId", 0));

        ActivityNavigator.buildSearchResult("shoes", 9, CategoryType.Shop, ListMode.List, OrderBy.NEWEST, 1).start(host);
        intent = opened(SearchFragment.class);
        assertEquals("shoes", intent.getStringExtra("com.torlanix.extra.searchWord"));
        assertEquals(9, intent.getIntExtra("com.torlanix.extra.categoryId", 0));

        ActivityNavigator.buildCouponDetail(8, true, false).start(host);
        assertEquals(8, opened(CouponActivity.class).getIntExtra("com.torlanix.coupon.couponId", 0));

        Bundle bundle = new Bundle();
        ActivityNavigator.buildFragmentByName(DescActivity.class.getName(), bundle, true).start(host);
        assertTrue(opened(DescActivity.class).getBooleanExtra("bundle.extra.poststicky", false));
        // An unknown class name yields a request with a null targetClass, and starting it launches
        // nothing.
        StartRequest bad = ActivityNavigator.buildFragmentByName("no.such.Screen", null, false);
        assertNull(bad.targetClass);
        bad.start(host);
        assertNull(shadowOf(host).getNextStartedActivity());

        // Only a title is given, so period "weekly" and rank count 20 are the defaults filled in
        // by the builder.
        ActivityNavigator.buildRankingPage("Top").start(host);
        intent = opened(RankingActivity.class);
        assertEquals("weekly", intent.getStringExtra("com.torlanix.ranking.extra.period"));
        assertEquals(20, intent.getIntExtra("com.torlanix.ranking.extra.rankCount", 0));

        ActivityNavigator.buildInfoModule(InfoModuleType.Article, "News").start(host);
        // The expected target is whatever InfoModuleRouter.getRouteClass returns, and the enum
        // type is passed through unchanged.
        assertEquals(InfoModuleType.Article, opened(InfoModuleRouter.getRouteClass()).getSerializableExtra("infomoduleType"));
        ActivityNavigator.buildInfoModuleDetail("Article", 6, "Story").start(host);
        // The detail builder takes the type as a string, and "Article" arrives lowercased as
        // "article".
        assertEquals("article", opened(InfoModuleDetailFragment.class).getStringExtra("infomoduleType"));

        ActivityNavigator.startUrlPage(host, "https://shop.example/a");
        // The UrlActivity is built a second time from the same intent to check that its web view
        // loaded the passed URL.
        Activity page = Robolectric.buildActivity(UrlActivity.class, opened(UrlActivity.class)).setup().get();
        assertEquals("https://shop.example/a", shadowOf(((UrlActivity) page).webView).getLastLoadedUrl());

        ActivityNavigator.buildRewardPointGift(10, new ArrayList<>(), "Gifts", 2).start(host);
        assertEquals("Gifts", opened(RewardPointGiftActivity.class).getStringExtra("reward.point.gift.list.title"));
        ActivityNavigator.buildRewardLocation("Store", "img", "123", "EAN", 2).start(host);
        assertEquals("123", opened(RewardLocationActivity.class).getStringExtra("reward.location.barcode"));

        ActivityNavigator.startO2OShopList(host, new ArrayList<>(), "Shops", null);
        // The location extra is added only when a location is given; null leaves it out.
        assertFalse(opened(O2OShopListActivity.class).hasExtra("com.torlanix.o2oshop.MyLocation"));
        ActivityNavigator.startO2OShopList(host, new ArrayList<>(), "Shops", new Location("gps"));
        assertTrue(opened(O2OShopListActivity.class).hasExtra("com.torlanix.o2oshop.MyLocation"));

        ActivityNavigator.buildPromotionActivity(12, true).start(host);
        assertEquals(12, opened(PromotionActivity.class).getIntExtra("promoteactivity.promotionid", 0));
        assertAnimated(true);

        ActivityNavigator.startSearchView(host, "bag");
        assertEquals("bag", opened(SearchViewNavContentsActivity.class).getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD"));

        ActivityNavigator.startMemberCard(host, null, null);
        // The tier extra is present even when both arguments are null.
        assertTrue(opened(MemberCardActivity.class).hasExtra("CrmMemberTier"));

        ActivityNavigator.startDescPage(host, "text", "html");
        assertEquals("html", opened(DescActivity.class).getStringExtra("DescType"));
    }

    @Test
    public void memberPagesAndHomeDependOnTheStoredLogin() {
        // With no auth entry stored, the home intent carries FLAG_ACTIVITY_SINGLE_TOP and the
        // loadHomeBtn extra.
        ActivityNavigator.startMemberZone(host);
        opened(MemberZoneActivity.class);
        ActivityNavigator.startWorkerPage(host, true);
        assertTrue(opened(WorkerActivity.class).getBooleanExtra("com.torlanix.isshow.worker", false));
        ActivityNavigator.startMainPage(host);
        Intent intent = opened(HomeActivity.class);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(intent.hasExtra("com.torlanix.extra.loadHomeBtn"));

        // After an auth entry is stored, the home intent has neither the single-top flag nor any
        // extras, and the transition is still animated.
        login("");
        ActivityNavigator.startMemberZone(host);
        opened(MemberZoneActivity.class);
        ActivityNavigator.startWorkerPage(host, false);
        assertFalse(opened(WorkerActivity.class).getBooleanExtra("com.torlanix.isshow.worker", true));
        ActivityNavigator.startMainPage(host);
        intent = opened(HomeActivity.class);
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        assertNull(intent.getExtras());
        assertAnimated(true);
    }

    @Test
    public void calendarEventCarriesShortTitleDescriptionAndTime() {
        SalePage salePage = new SalePage();
        salePage.data = new SalePageData();
        salePage.data.Id = 31;
        salePage.data.Title = "A very long sale page title";
        salePage.data.ShopName = "Corner Shop";
        // The time is passed as a string of milliseconds and both begin and end are set to it,
        // making a zero-length event.
        ActivityNavigator.addCalendarEvent(host, Intent.ACTION_INSERT, salePage, "1700000000000");

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        // The title is cut to its first 15 characters plus an ellipsis: "A very long sale page
        // title" becomes "A very long sal…" before it is formatted into the title string.
        assertEquals(host.getString(R.string.sale_page_add_calendar_title, "A very long sal\u2026"),
                intent.getStringExtra(CalendarContract.Events.TITLE));
        String description = intent.getStringExtra(CalendarContract.Events.DESCRIPTION);
        // The description must hold the shop name, the full title and a ref URL ending in
        // refSource and the page id 31.
        assertTrue(description, description.contains("Corner Shop") && description.contains(salePage.data.Title)
                && description.contains("/ref/1388/" + ShareConfig.refSource + "/31"));
        assertEquals(1700000000000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1700000000000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    @Test
    public void navigatorLogsInThroughTheServer() {
        // Registers one account on the test server; "nobody@shop" stays unregistered.
        server.accounts.put("known@shop", "pw1234");
        AtomicReference<LoginReturnCode> known = new AtomicReference<>();
        AtomicReference<LoginReturnCode> unknown = new AtomicReference<>();
        AtomicReference<LoginReturnCode> token = new AtomicReference<>();
        new ActivityNavigator().login("known@shop", 1).subscribe(known::set);
        new ActivityNavigator().login("nobody@shop", 1).subscribe(unknown::set);
        // The token constructor takes a token the server issues for the known account, which
        // loginWithToken presents with the code.
        new ActivityNavigator(server.issueToken("known@shop")).loginWithToken("code", 2).subscribe(token::set);
        // Replies arrive asynchronously, so await polls until all three references are set before
        // any code is compared.
        await(() -> known.get() != null && unknown.get() != null && token.get() != null);
        assertEquals("API0001", known.get().ReturnCode);
        assertEquals("API0002", unknown.get().ReturnCode);
        assertEquals("API0001", token.get().ReturnCode);
    }
}
