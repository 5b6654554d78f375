/*
 * Builds and fires navigation requests between the app's screens. Most static methods pack their
 * arguments into a Bundle under string keys, attach it to a launcher object
 * (ActivityBundleBuilder, ActivityLauncher, FragmentLauncher or StartRequest) along with a target
 * class, and then either start it with the given context or return it for the caller to start.
 * Several entry points first check for a stored auth cookie preference and choose a different
 * launcher depending on whether it is present. Instances also act as a LoginApi, forwarding login
 * calls to TorlaNixApiClient with the token given at construction.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.searchview.SearchViewNavContentsActivity;

import java.util.ArrayList;

import ranking.Period;
import rx.Observable;

/**
 * Helpers for navigating inside the app.
 */
public class ActivityNavigator implements LoginApi
{
    /**
     * The no-argument constructor leaves token null, so loginWithToken on such an instance passes
     * null to the API client.
     */
    public ActivityNavigator()
    {
    }

    /**
     * Starts the layout template screen with slide-in-from-right animations and a fixed action
     * string; the template data travels as a Parcelable extra.
     */
    public static void startLayoutTemplate(FragmentActivity context, int shopId, LayoutTemplateData templateData)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.shopId", 1388);
        bundle.putParcelable("com.torlanix.extra.layoutTemplateData", templateData);
        ActivityBundleBuilder builder = new ActivityBundleBuilder();
        builder.enterAnimation = R.anim.slide_in_right;
        builder.exitAnimation = R.anim.slide_out_left;
        builder.targetClass = LayoutTemplateActivity.class;
        builder.action = "com.torlanix.LAYOUT_TEMPLATE_TARGET";
        builder.extras = bundle;
        builder.start(context);
    }

    /**
     * Unlike most launchers in this class, the caller chooses the intent action here.
     */
    public static void startSalePage(Context context, String targetAction, SalePageData salePage)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.product.extra.salePageData", salePage);
        ActivityBundleBuilder builder = new ActivityBundleBuilder();
        builder.enterAnimation = R.anim.slide_in_right;
        builder.exitAnimation = R.anim.slide_out_left;
        // These zero values replace the slide animations set just above, so the sale page opens
        // with both animation fields at 0.
        builder.enterAnimation = 0;
        builder.exitAnimation = 0;
        builder.targetClass = SalePageActivity.class;
        builder.extras = bundle;
        builder.action = targetAction;
        builder.start(context);
    }

    /**
     * Logged-in users get a FragmentLauncher carrying an empty Bundle; everyone else gets a
     * StartRequest resolved by class name with null extras.
     */
    public static void startMemberZone(FragmentActivity context)
    {
        // A non-null "com.torlanix.cookie.auth" preference is the logged-in test used throughout
        // this class. An empty string still counts as present.
        if (SessionManager.from(context).prefs.preferences.getString("com.torlanix.cookie.auth", null) != null)
        {
            Bundle bundle = new Bundle();
            FragmentLauncher launcher = FragmentLauncher.create(MemberZoneActivity.class);
            launcher.extras = bundle;
            launcher.start(context);
        }
        else
        {
            // postSticky must stay false here: buildFragmentByName writes into the bundle only
            // when postSticky is true, and the bundle passed is null.
            buildFragmentByName(MemberZoneActivity.class.getName(), null, false).start(context);
        }
    }

    /**
     * Both branches carry the same bundle, so the flag reaches WorkerActivity either way; only the
     * launcher type depends on login state.
     */
    public static void startWorkerPage(FragmentActivity context, boolean isReadOnly)
    {
        String workerClassName = WorkerActivity.class.getName();
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.isshow.worker", isReadOnly);
        if (SessionManager.from(context).prefs.preferences.getString("com.torlanix.cookie.auth", null) != null)
        {
            ActivityLauncher launcher = ActivityLauncher.create(WorkerActivity.class);
            launcher.extras = bundle;
            launcher.start(context);
        }
        else
            buildFragmentByName(workerClassName, bundle, false).start(context);
    }

    public static LaunchRequest buildFacebookPage(FBData data, boolean useIntent)
    {
        Bundle bundle = new Bundle();
        if (useIntent)
        {
            bundle.putString("com.torlanix.extra.url", data.getLink());
        }
        else
        {
            bundle.putString("com.torlanix.extra.url", "http://www.facebook.com/" + data.getId());
        }
        FragmentLauncher launcher = FragmentLauncher.create(FacebookPageActivity.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Shortcut for buildCategory with the category type fixed to Shop and ordering fixed to
     * NEWEST. It writes the same four keys, so CategoryListActivity reads both kinds of request
     * the same way.
     */
    public static ActivityLauncher buildShopCategory(int categoryId, ListMode listMode)
    {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.extra.categoryType", CategoryType.Shop);
        args.putSerializable("com.torlanix.extra.listMode", listMode);
        args.putSerializable("com.torlanix.extra.orderBy", OrderBy.NEWEST);
        ActivityLauncher launcher = ActivityLauncher.create(CategoryListActivity.class);
        launcher.extras = args;
        return launcher;
    }

    public static ActivityLauncher buildCategory(int categoryId, CategoryType categoryType, ListMode listMode, OrderBy orderBy)
    {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.extra.categoryType", categoryType);
        args.putSerializable("com.torlanix.extra.listMode", listMode);
        args.putSerializable("com.torlanix.extra.orderBy", orderBy);
        ActivityLauncher launcher = ActivityLauncher.create(CategoryListActivity.class);
        launcher.extras = args;
        return launcher;
    }

    public static ActivityLauncher buildSearchResult(String searchWord,int categoryId, CategoryType type, ListMode listMode, OrderBy orderBy, int shopId) {
        Bundle args = new Bundle();
        // historyMode is always written as false for this request.
        args.putBoolean("com.torlanix.extra.historyMode", false);
        args.putString("com.torlanix.extra.searchWord", searchWord);
        args.putInt("com.torlanix.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.extra.categoryType", type);
        args.putSerializable("com.torlanix.extra.listMode", listMode);
        args.putSerializable("com.torlanix.extra.orderBy", orderBy);
        args.putInt("com.torlanix.extra.shopId", 1388);

        ActivityLauncher launcher = ActivityLauncher.create(SearchFragment.class);
        launcher.extras = args;
        return launcher;
    }

    public static ActivityLauncher buildCouponDetail(int couponId, boolean isSuccess, boolean isAutoTaking) {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.coupon.couponId", couponId);
        args.putBoolean("com.torlanix.coupon.issuccess.finish", isSuccess);
        args.putBoolean("com.torlanix.coupon.shopTaking", isAutoTaking);
        ActivityLauncher launcher = ActivityLauncher.create(CouponActivity.class);
        launcher.extras = args;
        return launcher;
    }

    /**
     * Resolves the target class from its fully qualified name by reflection. If loading fails, the
     * exception is only printed and targetClass stays null, but a request is still returned.
     */
    public static StartRequest buildFragmentByName(String fragmentName, Bundle bundle, boolean postSticky) {
        Class fragmentClass = null;
        try {
            fragmentClass = Class.forName(fragmentName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Precondition: bundle must be non-null when postSticky is true, because the flag is
        // written into it. With postSticky false the bundle may be null, and the key is then
        // simply absent.
        if (postSticky)
            bundle.putBoolean("bundle.extra.poststicky", postSticky);
        StartRequest request = StartRequest.create();
        request.targetClass = fragmentClass;
        request.extras = bundle;
        return request;
    }

    public static ActivityLauncher buildRankingPage(String title) {
        Bundle bundle = new Bundle();
        // The period is fixed to weekly (stored as its toString text) and the rank count to 20;
        // only the title comes from the caller.
        bundle.putString("com.torlanix.ranking.extra.period", Period.weekly.toString());
        bundle.putInt("com.torlanix.ranking.extra.shopId", 1388);
        bundle.putInt("com.torlanix.ranking.extra.rankCount", 20);
        bundle.putString("com.torlanix.ranking.extra.title", title);

        ActivityLauncher launcher = ActivityLauncher.create(RankingActivity.class);
        launcher.extras = bundle;
        return launcher;
    }

    public static ActivityLauncher buildInfoModule(InfoModuleType infoModuleType, String actionBarTitle) {
        Bundle bundle = new Bundle();

        // These two keys carry no package prefix, unlike most extras here. The target class is
        // picked at run time by InfoModuleRouter rather than fixed.
        bundle.putSerializable("infomoduleType", infoModuleType);
        bundle.putString("actionBarTitle", actionBarTitle);
        ActivityLauncher launcher = ActivityLauncher.create(InfoModuleRouter.getRouteClass());
        launcher.extras = bundle;
        return launcher;
    }

    public static ActivityLauncher buildInfoModuleDetail(String infoModuleType, int infoModuleDetailId, String title) {
        Bundle bundle = new Bundle();

        bundle.putString("com.torlanix.infomodule.detail.title", title);
        // The stored type is lower-cased ("News" becomes "news"), but the factory call below
        // receives the original casing.
        bundle.putString("infomoduleType", infoModuleType.toLowerCase());
        bundle.putInt("infomoduleDetailId", infoModuleDetailId);
        // The factory builds an instance only so that its runtime class can serve as the launch
        // target.
        ActivityLauncher launcher = ActivityLauncher.create(InfoModuleDetailFactory.create(infoModuleType, infoModuleDetailId, title).getClass());
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Opens a calendar insert screen prefilled for a sale page. The intent action is whatever
     * appName holds, and the type is the calendar event item MIME type.
     */
    public static void addCalendarEvent(EventHostActivity activity, String appName, SalePage salePage, String salePageBeginTime)
    {
        String shareUrl = ShareHelper.buildShareUrl(ShareConfig.refSource, salePage.data.Id);
        Intent eventIntent = new Intent(appName);
        eventIntent.setType("vnd.android.cursor.item/event");
        // The sale page title is passed to StringHelper.truncate with a limit of 15 and an
        // ellipsis character before it is formatted into the title resource.
        String title = activity.getString(R.string.sale_page_add_calendar_title,  StringHelper.truncate(salePage.data.Title,15,"\u2026"));
        eventIntent.putExtra(CalendarContract.Events.TITLE, title);
        eventIntent.putExtra(CalendarContract.Events.DESCRIPTION,activity.getString(R.string.sale_page_add_calendar_description, salePage.data.ShopName, salePage.data.Title, shareUrl));
        // salePageBeginTime must be a decimal long string, read as epoch milliseconds by
        // CalendarContract; otherwise Long.parseLong throws NumberFormatException before any
        // activity starts. Begin and end share one value, so the event has zero length.
        eventIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(salePageBeginTime));
        eventIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(salePageBeginTime));
        eventIntent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        eventIntent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        activity.startActivity(eventIntent);
    }

    public static void startUrlPage(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        FragmentLauncher launcher = FragmentLauncher.create(UrlActivity.class);
        launcher.extras = bundle;
        launcher.start(context);
    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, Android delivers the intent to the existing instance through
     * onNewIntent when the target is already at the top of the task, instead of creating a new
     * one.
     */
    private static void startActivitySingleTop(Context context, Bundle extras, Class<?> targetClass) {
        StartRequest request = StartRequest.create();
        request.targetClass = targetClass;
        request.extras = extras;
        request.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
        request.start(context);
    }

    public static ActivityLauncher buildRewardPointGift(int myRewardPoint, ArrayList rewardGift, String rewardGiftTitle, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("reward.point.gift.list.mypoint", myRewardPoint);
        bundle.putParcelableArrayList("reward.point.gift.list.data", rewardGift);
        bundle.putString("reward.point.gift.list.title", rewardGiftTitle);
        bundle.putInt("reward.point.activity.id", activityId);
        ActivityLauncher launcher = ActivityLauncher.create(RewardPointGiftActivity.class);
        launcher.extras = bundle;
        return launcher;
    }

    public static ActivityLauncher buildRewardLocation(String shopActivityName, String imgUrl, String barcode, String barcodeType, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("reward.location.activity.name", shopActivityName);
        bundle.putString("reward.location.activity.imgurl", imgUrl);
        bundle.putString("reward.location.barcode", barcode);
        bundle.putString("reward.location.barcode.type", barcodeType);
        bundle.putInt("reward.location.activity.id", activityId);
        ActivityLauncher launcher = ActivityLauncher.create(RewardLocationActivity.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * myLocation is optional: when it is null, the location key is left out of the bundle, so the
     * receiving screen must handle its absence.
     */
    public static void startO2OShopList(FragmentActivity context, ArrayList shopInfoList, String title, Location myLocation) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.o2oshop.shopList", shopInfoList);
        bundle.putString("shopType", title);
        if (myLocation != null)
            bundle.putParcelable("com.torlanix.o2oshop.MyLocation", myLocation);

        ActivityLauncher launcher = ActivityLauncher.create(O2OShopListActivity.class);
        launcher.extras = bundle;
        launcher.start(context);
    }

    public static void startMainPage(Context context) {
        // Logged in: HomeActivity opens with slide animations and no extras. Not logged in:
        // HomeBundles adds its extras and the home screen starts single-top, so an instance
        // already on top is reused.
        if (SessionManager.from(context).prefs.preferences.getString("com.torlanix.cookie.auth", null) != null) {
            ActivityBundleBuilder builder = new ActivityBundleBuilder();
            builder.enterAnimation = R.anim.slide_in_right;
            builder.exitAnimation = R.anim.slide_out_left;
            builder.targetClass = HomeActivity.class;
            builder.start(context);
        } else {
            Bundle bundle = new Bundle();
            HomeBundles.addHomeExtras(bundle);
            startActivitySingleTop(context, bundle, HomeActivity.class);
        }
    }

    /**
     * Returns the builder unstarted, so the caller can still adjust it before calling start.
     */
    public static ActivityBundleBuilder buildPromotionActivity(int promotionId, boolean fromShoppingCart) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("promoteactivity.isshoppingcart", fromShoppingCart);
        bundle.putInt("promoteactivity.promotionid", promotionId);

        ActivityBundleBuilder builder = new ActivityBundleBuilder();
        builder.enterAnimation = R.anim.slide_in_right;
        builder.exitAnimation = R.anim.slide_out_left;
        builder.targetClass = PromotionActivity.class;
        builder.extras = bundle;
        return builder;
    }

    public static void startSearchView(Context context, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.searchview.SEARCH_KEYWORD", keyWord);
        ActivityBundleBuilder builder = new ActivityBundleBuilder();
        builder.enterAnimation = R.anim.slide_in_right;
        builder.exitAnimation = R.anim.slide_out_left;
        builder.targetClass = SearchViewNavContentsActivity.class;
        builder.extras = bundle;
        builder.start(context);
    }

    public static void startMemberCard(Context context, CrmMemberTier crmMemberTier, CrmShopMemberCardData crmShopMemberCardData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CrmMemberTier", crmMemberTier);
        bundle.putParcelable("CrmShopMemberCardData", crmShopMemberCardData);
        ActivityLauncher launcher = ActivityLauncher.create(MemberCardActivity.class);
        launcher.extras = bundle;
        launcher.start(context);
    }

    /**
     * Login token set by the one-argument constructor and read only by loginWithToken.
     */
    public String token;

    public ActivityNavigator(String token)
    {
        this.token = token;
    }

    @Override
    public Observable<LoginReturnCode> loginWithToken(String authorizationCode, int loginType)
    {
        // Combines the stored token with the per-call authorization code.
        return TorlaNixApiClient.loginWithToken(token, authorizationCode, loginType);
    }

    @Override
    public Observable<LoginReturnCode> login(String userAccount,int loginType)
    {
        // Unlike loginWithToken, this call ignores the stored token.
        return TorlaNixApiClient.login(userAccount, loginType);
    }

    public static void startDescPage(FragmentActivity context, String descContent,String descType) {
        Bundle bundle = new Bundle();
        bundle.putString("DescText", descContent);
        bundle.putString("DescType", descType);
        ActivityLauncher launcher = ActivityLauncher.create(DescActivity.class);
        launcher.extras = bundle;
        launcher.start(context);
    }
}
