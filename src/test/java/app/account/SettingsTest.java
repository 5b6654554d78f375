/*
 * Tests the settings screen, opened through ServerTest.open, with the server answering its profile
 * and referee requests. setUp points ConfigStore at a recording map, so present() can switch on
 * optional config entries and make extra rows appear. tearDown puts back an empty map so the
 * entries do not leak into other tests. openSettings waits for the profile answer before
 * returning. tap lays the list out and clicks the row with a given title, and storedProfile reads
 * the switch states the server last received.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A 2000dp-tall screen gives the list room for all its rows.
 */
@Config(qualifiers = "w480dp-h2000dp")
public class SettingsTest extends ServerTest {
    HelpersTest.RecordingEntries entries = new HelpersTest.RecordingEntries();
    SharedPreferences settings;

    @Before
    public void setUp() {
        ConfigStore.entries = entries;
        settings = PreferenceUtil.getPreferenceHelper(RuntimeEnvironment.getApplication()).preferences;
        // Gives shop 1388 a pair of referee settings on the server; the referee test removes or
        // changes this pair to alter what the Referee row does.
        server.refereeSettings.put(1388, new boolean[]{true, true});
    }

    @After
    public void tearDown() {
        ConfigStore.entries = new HashMap<>();
    }

    private SettingsFragment openSettings() {
        SettingsFragment fragment = open(SettingsFragment.class, null);
        // profileReturnCode is set once the profile request is answered. Reading the rows before
        // that would see an unloaded list.
        await(() -> fragment.profileReturnCode != null);
        return fragment;
    }

    private List<String> titles(SettingsFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (SettingItem item : fragment.items) {
            // Rows of view type 4 have no title to compare, so they appear as "-" to mark their
            // place in the expected list.
            titles.add(item.getViewType() == 4 ? "-" : item.getTitle());
        }
        return titles;
    }

    private void tap(SettingsFragment fragment, String title) {
        RecyclerView list = fragment.getView().findViewById(R.id.setting_list);
        // Measuring and laying out the list at 480 by 4000 binds every row. Otherwise
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < fragment.items.size(); i++) {
            if (title.equals(fragment.items.get(i).getTitle())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private Map<String, Boolean> storedProfile() {
        // The server keeps profiles by device guid, so the guid the app sends is rebuilt here to
        // read back what was stored.
        return server.profiles.get(new RequestBuilder().setKey("com.torlanix.app.guid").getGuid());
    }

    private void present(java.util.function.Supplier<?> has) {
        // Calling the ConfigKeys check first makes the recording map note the key it asked for in
        // entries.asked. Storing "1" under that key then makes the next check find the entry, so
        // the order of these two steps matters.
        has.get();
        entries.put(entries.asked, "1");
    }

    private Intent started(SettingsFragment fragment) {
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    @Test
    public void screenListsRowsWithSwitchesFromPreferences() {
        settings.edit().putBoolean("pref_price_drop", false).commit();
        SettingsFragment fragment = openSettings();
        // Loading must not leave a progress dialog showing.
        assertFalse(ProgressHelper.dialog != null && ProgressHelper.dialog.isShowing());
        assertEquals(List.of("Notifications", "Customer service replies", "Promotions", "Price drops", "Orders", "-",
                "Account", "Reset password", "Auto login", "Become a member", "Shop info", "Clear cache", "Log out",
                "Version"), titles(fragment));
        // Index 2 is Promotions with its default on; index 3 is Price drops, which reads the false
        // preference written before opening.
        assertTrue(fragment.items.get(2).isChecked());
        assertFalse(fragment.items.get(3).isChecked());
        assertEquals(fragment.items, fragment.adapter.items);

        // With both entries present, a newly opened screen gains E-coupons at index 5 and Referee
        // at index 10.
        present(ConfigKeys::hasEntryEight);
        present(ConfigKeys::hasEntryFour);
        List<String> more = titles(openSettings());
        assertEquals("E-coupons", more.get(5));
        assertEquals("Referee", more.get(10));
    }

    @Test
    public void switchTapsSendTheWholeProfileWithTheTappedState() {
        present(ConfigKeys::hasEntryEight);
        SettingsFragment fragment = openSettings();
        // Each row lists a title, the profile field the server stores and the local preference
        // key. Every switch starts on, so one tap must send a profile with that field false and
        // then save false locally.
        String[][] rows = {{"Customer service replies", "CustomerService", "pref_serv_reply"},
                {"Promotions", "Activity", "pref_promotion"}, {"Price drops", "TraceList", "pref_price_drop"},
                {"Orders", "TradesOrder", "pref_trades_order"}, {"E-coupons", "Ecoupon", "pref_ecoupon"}};
        for (String[] row : rows) {
            tap(fragment, row[0]);
            await(() -> !storedProfile().get(row[1]));
            assertFalse(settings.getBoolean(row[2], true));
        }
        // A second tap on Orders turns it back on, both on the server and in the preference.
        tap(fragment, "Orders");
        await(() -> storedProfile().get("TradesOrder"));
        assertTrue(settings.getBoolean("pref_trades_order", false));

        int sent = server.requests.size();
        // With no profile answer recorded, a switch tap must send no request: after the looper
        // idles, the server's request count is unchanged.
        fragment.profileReturnCode = null;
        tap(fragment, "Promotions");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(sent, server.requests.size());
    }

    @Test
    public void refereeRowOpensThePageWhenTheSettingIsThere() {
        present(ConfigKeys::hasEntryFour);
        SettingsFragment fragment = openSettings();
        await(() -> fragment.loaded);
        // The row just above the Referee row carries the employee tips subtitle once the referee
        // settings have loaded.
        assertEquals(fragment.getString(R.string.referee_employee_tips), fragment.items.get(fragment.refereeItemIndex - 1).getSubtitle());
        tap(fragment, "Referee");
        assertTrue(started(fragment).getBooleanExtra("com.torlanix.isshow.worker", false));

        // With no settings for the shop, a tap only asks the server for them again. The wait ends
        // when the last request went to a Referee path and the refresh is no longer pending, and
        // no page has opened.
        server.refereeSettings.remove(1388);
        SettingsFragment waiting = openSettings();
        tap(waiting, "Referee");
        await(() -> server.lastRequest().path.contains("Referee") && !waiting.pendingRefresh);
        assertNull(started(waiting));

        // Once the server holds the settings, the next tap loads them and opens the referee
        // employee page with the worker flag set.
        server.refereeSettings.put(1388, new boolean[]{false, true});
        tap(waiting, "Referee");
        await(() -> waiting.loaded);
        Intent employee = started(waiting);
        assertEquals(RefereeEmployeeFragment.class.getName(), employee.getStringExtra(ContentActivity.EXTRA_FRAGMENT));
        assertTrue(employee.getBooleanExtra("com.torlanix.isshow.worker", false));

        // A stored referee store and name appear in the Referee row's subtitle, which sits at
        // index 9 in this layout. Clearing the preferences afterwards keeps these values out of
        // later tests.
        settings.edit().putString("newrefereeStore", "North").putString("newrefereeName", "Ann").commit();
        SettingsFragment saved = openSettings();
        assertEquals(saved.getString(R.string.referee_setting_subtitle, "North", "Ann"), saved.items.get(9).getSubtitle());
        settings.edit().clear().commit();
    }

    @Test
    public void rowsOpenTheirScreensAndActions() {
        SettingsFragment fragment = openSettings();
        tap(fragment, "Auto login");
        assertEquals(LoginActivity.class.getName(), started(fragment).getComponent().getClassName());
        tap(fragment, "Become a member");
        assertEquals(MemberFragment.class.getName(), started(fragment).getStringExtra(ContentActivity.EXTRA_FRAGMENT));
        tap(fragment, "Shop info");
        Intent info = started(fragment);
        assertEquals(ShopInfoFragment.class.getName(), info.getStringExtra(ContentActivity.EXTRA_FRAGMENT));
        // The shop info screen is opened with the home-button extra set to false; the true default
        // makes a missing extra fail the check.
        assertFalse(info.getBooleanExtra("com.torlanix.extra.loadHomeBtn", true));

        // A cache entry and a saved search are put in place first, so the check after the tap
        // shows that Clear cache removed both and showed its toast.
        CacheManager.getInstance(fragment.getActivity()).cache.put("k", "v");
        fragment.getActivity().getSharedPreferences("com.torlanix.searchview.searchResult", 0).edit().putString("q", "shoes").commit();
        tap(fragment, "Clear cache");
        assertTrue(CacheManager.getInstance(fragment.getActivity()).cache.isEmpty());
        assertTrue(fragment.getActivity().getSharedPreferences("com.torlanix.searchview.searchResult", 0).getAll().isEmpty());
        assertEquals(fragment.getString(R.string.clear_cache_copy), ShadowToast.getTextOfLatestToast());

        // Stored auth cookies are synced into the web cookie store first, so the check after Log
        // out shows they left both the preferences and the cookie store.
        SessionManager.from(fragment.getActivity()).prefs.preferences.edit()
                .putString("com.torlanix.cookie.auth", "a").putString("com.torlanix.cookie.uauth", "u").commit();
        CookieHelper.syncCookies(fragment.getActivity());
        tap(fragment, "Log out");
        assertFalse(SessionManager.from(fragment.getActivity()).prefs.preferences.contains("com.torlanix.cookie.auth"));
        assertNull(CookieHelper.parseCookies(CookieDomains.getPrimary()).get("AUTH"));

        tap(fragment, "Version");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(about.findViewById(R.id.aboutsite));
        // The About dialog closes on a back press.
        about.onBackPressed();
        assertFalse(about.isShowing());
    }

    @Test
    public void longPressOnTheMenuLogoOpensTheDebugDialog() {
        SettingsFragment fragment = openSettings();
        MenuBuilder menu = new MenuBuilder(fragment.getActivity());
        // The options menu is built by hand so the test can reach the debug item and the logo
        // inside its action view.
        fragment.onCreateOptionsMenu(menu, fragment.getActivity().getMenuInflater());
        MenuItem item = menu.findItem(R.id.action_debug_mode);

        int shown = ShadowAlertDialog.getShownDialogs().size();
        // Selecting the debug item is handled, returning true, but opens no dialog; only a long
        // press on the logo does.
        assertTrue(fragment.onOptionsItemSelected(item));
        assertEquals(shown, ShadowAlertDialog.getShownDialogs().size());

        item.getActionView().findViewById(R.id.menu_logo).performLongClick();
        android.support.v7.app.AlertDialog debug = (android.support.v7.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.on_debug), ((android.widget.TextView) debug.findViewById(android.R.id.message)).getText().toString());
        debug.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The looper is idled after each button click so the dialog can finish closing before the
        // checks run. Cancel leaves dataChanged false, and confirm sets it true.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(debug.isShowing());
        assertFalse(SettingsState.getInstance().dataChanged);
        item.getActionView().findViewById(R.id.menu_logo).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(SettingsState.getInstance().dataChanged);
    }
}
