/*
 * Tests three screens under Robolectric, with images and data served by the server that ServerTest
 * starts before any test runs. The pager test starts the large-picture activity from an intent
 * carrying three image URLs, a start index and a parcelled description. It then follows the page
 * index through swiping, recreation, the back result and a tap that closes the screen. The
 * member-card test parses a card and a tier from JSON with Gson and opens the screen through the
 * app's own navigator. The countdown test rebinds a single view holder over a table of remaining
 * times and checks which digit groups it shows.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.product.LargePicturePagerActivity;
import com.torlanix.product.LargePicturePagerActivity.PictureDescription;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class PicturesAndCardsTest extends ServerTest {

    /**
     * Fails the test with a ClassCastException if the id names a view that is not a TextView, or
     * with a NullPointerException if no view has that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picturePagerPagesShowsTheDescriptionAndReturnsTheLastPage() {
        // ServerTest.startServer stored the server's base URL under this property, so the pager
        // loads its pictures from the local server's /images/ path.
        String base = System.getProperty(HttpClientFactory.SERVER_PROPERTY) + "/images/";
        PictureDescription description = new PictureDescription();
        description.title = "Linen shirt";
        description.subtitle = "Blue";
        // The original price is whole and the price has a fraction, so the checks below cover both
        // formats: 999.5 keeps its decimal as "NT$999.5", while 1299 gains a grouping separator as
        // "NT$1,299".
        description.originalPrice = 1299;
        description.price = 999.5;
        // The index is zero-based: index 1 of three URLs opens the second picture, and the
        // indicator then reads "2/3".
        Intent intent = new Intent().putStringArrayListExtra("com.torlanix.product.extra.imageUrls",
                        new ArrayList<>(List.of(base + "1.png", base + "2.png", base + "3.png")))
                .putExtra("com.torlanix.product.extra.imageIndex", 1)
                .putExtra("com.torlanix.product.extra.pictureDescription", description);
        ActivityController<LargePicturePagerActivity> controller =
                Robolectric.buildActivity(LargePicturePagerActivity.class, intent).setup();
        LargePicturePagerActivity pager = controller.get();
        PictureViewPager pages = pager.findViewById(R.id.picture_pager);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("2/3", text(pager, R.id.picture_indicator));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.picture_top_bar).getVisibility());
        assertEquals("Linen shirt", text(pager, R.id.picture_title));
        assertEquals("NT$999.5", text(pager, R.id.picture_price));
        TextView original = pager.findViewById(R.id.picture_original_price);
        assertEquals("NT$1,299", original.getText().toString());
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Pictures arrive asynchronously, so await pumps the main looper until the first page's
        // ImageView has a drawable or five seconds pass.
        await(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);

        pages.setCurrentItem(2);
        assertEquals("3/3", text(pager, R.id.picture_indicator));
        // Recreation runs the save and restore cycle, so the page must come back as index 2 from
        // saved state and not as index 1 from the intent.
        pager = controller.recreate().get();
        assertEquals(2, ((PictureViewPager) pager.findViewById(R.id.picture_pager)).getCurrentItem());
        pager.onBackPressed();
        // Back press finishes the screen with RESULT_OK and the current page index. The -1 default
        // makes a missing extra fail the check rather than read as page 0.
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        assertEquals(2, shadowOf(pager).getResultIntent().getIntExtra("resultExtraPageIndex", -1));

        // A fresh pager built from the same intent; a click on a page view must finish the
        // activity.
        LargePicturePagerActivity tapped = Robolectric.buildActivity(LargePicturePagerActivity.class, intent).setup().get();
        ((PictureViewPager) tapped.findViewById(R.id.picture_pager)).getChildAt(0).performClick();
        assertTrue(tapped.isFinishing());

        Parcel parcel = Parcel.obtain();
        description.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 after writing, or createFromParcel would start
        // reading at the end of the data.
        parcel.setDataPosition(0);
        PictureDescription copy = PictureDescription.CREATOR.createFromParcel(parcel);
        assertEquals("Blue", copy.subtitle);
        assertEquals(999.5, copy.price, 0);

        // With no extras at all, the pager still starts and leaves the indicator empty instead of
        // failing.
        LargePicturePagerActivity empty = Robolectric.buildActivity(LargePicturePagerActivity.class).setup().get();
        assertEquals("", text(empty, R.id.picture_indicator));
    }

    @Test
    public void memberCardShowsTierConditionsAndProgress() {
        Gson gson = new Gson();
        // The renew list holds a TradesSum 20000, an "Other" 1 and a OneDayTradesSum 5000 entry.
        // The upgrade list holds a TierByTier TradesSum 30000, a DirectUpgrade OneDayTradesSum
        // 8000 and an "Other" TradesSum 9 entry.
        CrmShopMemberCardData card = gson.fromJson("{\"IsUpgradeEnabled\":true,\"Info\":{\"Name\":\"Gold\",\"Description\":\"Gold perks\","
                + "\"RenewConditionList\":[{\"Type\":\"TradesSum\",\"Value\":20000},{\"Type\":\"Other\",\"Value\":1},{\"Type\":\"OneDayTradesSum\",\"Value\":5000}],"
                + "\"UpgradeConditionList\":[{\"Type\":\"TradesSum\",\"Value\":30000,\"UpgradeType\":\"TierByTier\"},"
                + "{\"Type\":\"OneDayTradesSum\",\"Value\":8000,\"UpgradeType\":\"DirectUpgrade\"},"
                + "{\"Type\":\"TradesSum\",\"Value\":9,\"UpgradeType\":\"Other\"}]}}", CrmShopMemberCardData.class);
        // The member's daily summary holds only a trades sum of 12000, which the first progress
        // bar is expected to show.
        CrmMemberTier tier = gson.fromJson("{\"DailySummary\":{\"TradesSum\":12000}}", CrmMemberTier.class);
        EventHostActivity host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
        ActivityNavigator.startMemberCard(host, tier, card);
        // The navigator only starts an activity, so the test takes the intent it produced and
        // builds the screen from it. This also checks how the navigator packs the tier and card
        // into extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MemberCardActivity screen = Robolectric.buildActivity(MemberCardActivity.class, intent).setup().get();

        assertEquals(screen.getString(R.string.member_card_subtitle, "Gold"), text(screen, R.id.subtitle_text));
        assertEquals("Gold perks", text(screen, R.id.description_text));
        // Only the TradesSum and OneDayTradesSum renew entries appear, joined by the separator
        // string, with thousands grouping: 20000 becomes "20,000" and 5000 becomes "5,000". The
        // "Other" entry adds nothing.
        assertEquals(screen.getString(R.string.member_card_condition_year, "20,000")
                + screen.getString(R.string.member_card_condition_separator)
                + screen.getString(R.string.member_card_condition_day, "5,000"), text(screen, R.id.condition_text));
        LinearLayout conditions = screen.findViewById(R.id.container);
        // Three upgrade entries give two condition views; the entry with upgrade type "Other" gets
        // none.
        assertEquals(2, conditions.getChildCount());
        ConditionView total = (ConditionView) conditions.getChildAt(0);
        // The TierByTier entry sets the bar's maximum to its value of 30000 and its progress to
        // the tier's trades sum of 12000. The OneDayTradesSum bar shows 0 progress.
        assertEquals(30000, total.progress.getMax());
        assertEquals(12000, total.progress.getProgress());
        assertEquals(0, ((ConditionView) conditions.getChildAt(1)).progress.getProgress());

        // With no renew list the card view shows a fixed condition text instead of joined
        // conditions. It is set up directly, outside the activity, and is expected to hold one
        // condition view.
        card.Info.RenewConditionList = null;
        MemberCardView view = new MemberCardView(screen);
        view.setup(new MemberCardItems.CardData(card.Info, false), tier);
        assertEquals("\u6c38\u4e45", ((TextView) view.findViewById(R.id.condition_text)).getText().toString());
        assertEquals(1, ((LinearLayout) view.findViewById(R.id.container)).getChildCount());
    }

    /**
     * Only years, days, hours and minutes are set; every other field of the data keeps its
     * default.
     */
    private static CountdownModel.CountdownData left(long years, long days, long hours, long minutes) {
        CountdownModel.CountdownData data = new CountdownModel.CountdownData();
        data.years = years;
        data.days = days;
        data.hours = hours;
        data.minutes = minutes;
        return data;
    }

    @Test
    public void countdownRowShowsTheGroupsOfItsUnit() {
        EventHostActivity host = Robolectric.buildActivity(EventHostActivity.class).setup().get();
        View row = LayoutInflater.from(host).inflate(R.layout.item_countdown, null);
        // A fixed height of 300 is set first, so the check in the loop proves that each bind
        // resets the height to WRAP_CONTENT.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, 300));
        CountdownViewHolder holder = new CountdownViewHolder(row);
        int[] groups = {R.id.countdown_first_text, R.id.countdown_second_text, R.id.countdown_third_text};
        // Each case holds the remaining time, the visibility of the first, second and third groups
        // as 1 or 0, and the unit that classify must pick. For example, 2 days 5 h 30 min is HOURS
        // with all groups shown, 12 days is DAYS with only the first, and all zeros is EXPIRED
        // with all three.
        Object[][] cases = {
                {left(0, 12, 5, 30), "100", CountdownViewHolder.TimeUnit.DAYS},
                {left(0, 30, 5, 30), "100", CountdownViewHolder.TimeUnit.DAYS},
                {left(0, 2, 5, 30), "111", CountdownViewHolder.TimeUnit.HOURS},
                {left(0, 0, 5, 30), "011", CountdownViewHolder.TimeUnit.MINUTES},
                {left(0, 0, 0, 30), "001", CountdownViewHolder.TimeUnit.SECONDS},
                {left(2, 0, 0, 0), "100", CountdownViewHolder.TimeUnit.YEARS},
                {left(0, 0, 0, 0), "111", CountdownViewHolder.TimeUnit.EXPIRED}};
        // The same holder is rebound for every case, so each bind must also undo the visibilities
        // left by the case before it.
        for (Object[] c : cases) {
            CountdownModel.CountdownData data = (CountdownModel.CountdownData) c[0];
            assertEquals(c[2], CountdownViewHolder.classify(data));
            holder.bind(data);
            StringBuilder shown = new StringBuilder();
            for (int id : groups) {
                shown.append(row.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
            }
            assertEquals("groups of unit " + c[2], c[1], shown.toString());
            assertEquals(RecyclerView.LayoutParams.WRAP_CONTENT, row.getLayoutParams().height);
        }
        // 12 days splits across the first group's digits: tens "1", ones "2", with the tens digit
        // shown.
        holder.bind(left(0, 12, 5, 30));
        assertEquals(View.VISIBLE, row.findViewById(R.id.countdown_first_digit_ten).getVisibility());
        assertEquals("1", ((TextView) row.findViewById(R.id.countdown_first_digit_ten)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.countdown_first_digit_one)).getText().toString());
        // For 7 minutes the third group's tens digit is hidden, so a single-digit value shows one
        // digit.
        holder.bind(left(0, 0, 0, 7));
        assertEquals(View.GONE, row.findViewById(R.id.countdown_third_digit_ten).getVisibility());
    }
}
