/*
 * Builds the account settings screen as a RecyclerView of header, switch, divider, action and
 * simple rows, most of them carrying a Runnable action. Push-switch runnables call
 * updateNotifyProfile, which edits the push profile held in profileReturnCode and sends it to the
 * server; a notify-profile request is made on each resume. The referee row depends on a stored
 * store name. Without one, the fragment requests the referee setting and shares requireLogin,
 * loaded, pendingRefresh and waitingForData with RefereeLoginRunnable and RefereeSettingObserver.
 * The debug dialog opens only after a long press on the menu logo.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.account.PreferenceUtil.PreferenceHelper;

import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

// account setting main fragment,use SettingsAdapter to show recycler view list

public class SettingsFragment extends BaseFragment {
    /**
     * These are the source bytes read by decodeKey, which uses only indices 4 through 8.
     */
    private static final byte[] keyBytes = {57, 14, 125, -100, 3, -4, -5, 6, -3};
    private static int stateCounter = 0;
    private static int stateSeed = 1;
    /**
     * This is the 1-based position of the referee row: items.size() right after the row is added,
     * so the row sits at refereeItemIndex - 1. It is set only when the referee setting is
     * requested.
     */
    int refereeItemIndex;
    /**
     * This and employeeColumnVisible are filled from the referee setting response. Together they
     * choose between the worker page and RefereeEmployeeFragment, and carry the column flag to
     * either.
     */
    boolean requireLogin;
    boolean employeeColumnVisible;
    /**
     * This becomes true once a successful referee setting response has been applied. Until then,
     * tapping the referee row sends a new request.
     */
    boolean loaded = false;
    /**
     * Set when the referee row is tapped; cleared after navigating and after every referee setting
     * response.
     */
    boolean pendingRefresh = false;
    /**
     * Set when a tap arrives before the setting has loaded, so that the observer navigates once
     * the data arrives.
     */
    boolean waitingForData = false;
    /**
     * This is the push profile edited by updateNotifyProfile. While it is null, switch changes are
     * not sent.
     */
    NotifyProfileReturnCode profileReturnCode;
    // List for item data with different type
    ArrayList<SettingItem> items;
    // adapter to bind view
    SettingsAdapter adapter;
    /**
     * Only MenuLongClickListener sets this. A plain selection of the debug item leaves it false,
     * so no dialog opens.
     */
    boolean longPressed;

    // inflate view and setup data
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_account_settings, container, false);

        final RecyclerView settingList = (RecyclerView) fragmentView.findViewById(R.id.setting_list);
        adapter = new SettingsAdapter();
        final PreferenceHelper helper = PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance());
        // setupItems replaces items with a new list, so it must run before the list is handed to
        // the adapter.
        setupItems(helper);
        adapter.items = items;
        setHasOptionsMenu(true);
        settingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        settingList.setAdapter(adapter);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading progress is shown only while the fragment is attached.
        if (isAdded()) {
            ProgressHelper.show(this.parentActivity.getString(R.string.dialog_message_loading), this.parentActivity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogHelper.showLoading(getString(R.string.setting_screen_name));
        DialogHelper.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested on every resume, so it is fetched again each time the screen
        // returns. GuidSubscriber receives the result.
        addSubscription(TorlaNixApiClient.getNotifyProfile(new RequestBuilder().setKey("com.torlanix.app.guid"))
                .subscribe(new GuidSubscriber(this)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHelper.update(false, false);
        inflater.inflate(R.menu.action_setting, menu);
        MenuItem item = menu.findItem(R.id.action_debug_mode);
        // If the inflated menu has no debug item, the method returns early and no long-press
        // listener is attached.
        if (item == null) {
            return;
        }
        View view = item.getActionView();
        View imageview = view.findViewById(R.id.menu_logo);
        // The listener is attached to the logo inside the action view, so a long press there is
        // the only path that sets longPressed.
        imageview.setOnLongClickListener(new MenuLongClickListener(this, item));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_debug_mode:
                // Without a prior long press, the selection still returns true, consuming the
                // event without showing a dialog.
                if (this.longPressed) {
                    new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.on_debug)).setPositiveButton
                            (getString(R.string.on_confirm), new ConfirmClickListener(this)).setNegativeButton
                            (getString(R.string.on_cancel), new CancelClickListener(this)).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // clears the stored search results and shows a toast
    final void clearSearchHistory() {
        // getActivity() is null once the fragment is detached; in that case the preferences and
        // the toast are left alone.
        Context activity = getActivity();
        if (activity != null) {
            // Clearing this file removes every stored search result at once.
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE)
                    .edit();
            editor.clear();
            // commit() writes synchronously, so the history is cleared before the toast reports
            // it.
            editor.commit();
            ToastUtil.show(activity, getString(R.string.clear_cache_copy));
        }
    }

    /**
     * This applies the stored pref_serv_reply value to the CustomerService entries of the push
     * profile, in the same ensure-then-read pattern as the switch runnables.
     */
    final void updateServiceReplySetting() {
        final PreferenceHelper instance = PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance());
        instance.ensurePreference("pref_serv_reply", instance.preferences);
        updateNotifyProfile(NotifyType.CustomerService, PreferenceHelper.getBoolean
                ("pref_serv_reply", instance.preferences));
    }

    /**
     * This applies the stored pref_trades_order value to the TradesOrder entries of the push
     * profile.
     */
    final void updateTradesOrderSetting() {
        final PreferenceHelper instance = PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance());
        instance.ensurePreference("pref_trades_order", instance.preferences);
        updateNotifyProfile(NotifyType.TradesOrder, PreferenceHelper.getBoolean
                ("pref_trades_order", instance.preferences));
    }


    // setup data with different view type
    final void setupItems(PreferenceHelper helper) {
        // Each call builds a fresh list. The switch rows start from the stored preference values,
        // so they show the last saved state.
        items = new ArrayList<>();

        // Notification
        items.add(new HeaderItem(getString(R.string.push_setting)));
        items.add(new SwitchItem(R.drawable.ic_model_service, getString(R.string.reply_setting),
                getString(R.string.reply_setting_tips),
                PreferenceHelper.getBoolean("pref_serv_reply", helper.preferences),
                new ServiceReplyRunnable(this)));
        items.add(new SwitchItem(R.drawable.ic_model_promotion, getString(R.string.promotion_setting),
                getString(R.string.promotion_setting_tips),
                PreferenceHelper.getBoolean("pref_promotion", helper.preferences),
                new PromotionRunnable(this)));
        items.add(new SwitchItem(R.drawable.ic_model_price, getString(R.string.price_setting),
                getString(R.string.price_setting_tips),
                PreferenceHelper.getBoolean("pref_price_drop", helper.preferences),
                new PriceDropRunnable(this)));
        items.add(new SwitchItem(R.drawable.ic_model_adjust, getString(R.string.trades_order_setting),
                getString(R.string.trades_order_setting_tips),
                PreferenceHelper.getBoolean("pref_trades_order", helper.preferences),
                new TradesOrderRunnable(this)));
        // The e-coupon switch is added only when hasEntryEight() is true, which shifts every later
        // row, including the referee row's index, by one.
        if (ConfigKeys.hasEntryEight()) {
            items.add(new SwitchItem(R.drawable.ic_model_ecoupon, getString(R.string.ecoupon_setting),
                    getString(R.string.ecoupon_setting_tips),
                    PreferenceHelper.getBoolean("pref_ecoupon", helper.preferences),
                    new EcouponRunnable(this)));
        }
        // Divider
        items.add(new DividerItem());

        // Account
        items.add(new HeaderItem(getString(R.string.setting_account_title)));
        // The subtitle comes from decodeKey, and this row is given a null action.
        items.add(new ActionItem(R.drawable.ic_model_light, getString(R.string.reset_password),
                decodeKey(((byte) 0), ((short) 0), ((byte) 0)).intern(), null));

        items.add(new ActionItem(R.drawable.ic_model_settings, getString(R.string.auto_login),
                getString(R.string.auto_login_tips), new OpenActivityRunnable(this)));
        // The referee row is added only when hasEntryFour() is true, which maps to 1 and reaches
        // default; false maps to case 0 and adds nothing.
        switch (ConfigKeys.hasEntryFour() ? 1 : 0) {
            default:
                // These are the store and employee names stored earlier. storeName alone decides
                // which referee row is built.
                String storeName = helper.preferences.getString("newrefereeStore", null);
                String employeeName = helper.preferences.getString("newrefereeName", null);

                int storeIsExist;
                // A null storeName maps to case 1 and gives storeIsExist 0. Any non-null name ends
                // with storeIsExist 1 on both branches of the inner switch.
                switch (storeName == null ? 1 : 0) {
                    default:
                        int employee = stateSeed + 15;

                        stateCounter = employee % 128;
                        switch (employee % 2 == 0 ? 0 : 1) {
                            default:
                                storeIsExist = 1;
                                break;
                            case 1:
                                storeIsExist = 1;
                        }
                        break;
                    case 1:
                        storeIsExist = 0;
                        break;
                }
                switch (storeIsExist) {
                    case 0:
                        // With no stored store, the referee setting is requested now, and a
                        // tappable row is added whose subtitle RefereeSettingObserver sets on
                        // success.
                        addSubscription(TorlaNixApiClient.getLocationRefereeSetting(1388)
                                .subscribe(new RefereeSettingObserver(this)));
                        items.add(new ActionItem(R.drawable.logo_msn, getString(R.string.referee), getString(R
                                .string.referee_employee_tips), new RefereeLoginRunnable(this)));
                        // The index is recorded after the add. Without the e-coupon row, nine
                        // items precede the referee row, so the size becomes 10 and the row is
                        // items[9].
                        refereeItemIndex = items.size();
                        break;
                    default:
                        // With a stored store, the subtitle format is filled with the store and
                        // employee names, and the row has a null action.
                        items.add(new ActionItem(R.drawable.logo_msn, getString(R.string.referee),
                                String.format(getString(R.string.referee_setting_subtitle), storeName,
                                        employeeName), null));
                        break;
                }
                break;
            case 0:
                break;
        }

        items.add(new SimpleItem(R.drawable.ic_model_record, getString(R.string.open_member),
                new OpenMemberRunnable(this)));
        items.add(new SimpleItem(R.drawable.ic_model_setting, getString(R.string.shop_info),
                new OpenContentRunnable(this)));
        items.add(new SimpleItem(R.drawable.ic_model_dead, getString(R.string.clear_cache),
                new ClearCacheRunnable(this)));
        items.add(new SimpleItem(R.drawable.ic_model_dead, getString(R.string.logout),
                new LogoutRunnable(this)));
        items.add(new SimpleItem(R.drawable.ic_model_logo, getString(R.string.version_name),
                new ShowDialogRunnable(this)));
    }

    // sets the switch of the matching push profile and sends the profile to the server
    final void updateNotifyProfile(NotifyType notifyType, boolean isChecked) {
        // If no profile has been set yet, the switch change is dropped and nothing is sent.
        if (profileReturnCode == null) {
            return;
        }

        for (NotifyProfile n : profileReturnCode.Data.APPPushProfileList) {
            // Entries are matched by the enum constant's name, so the type string must equal it
            // exactly. Every matching entry is updated, not just the first.
            if (n.type.equals(notifyType.name())) {
                n.switchValue = isChecked;
            }
        }

        if (profileReturnCode != null) {
            // subscribe() with no arguments sends the whole profile and does nothing with the
            // response.
            addSubscription(TorlaNixApiClient.updateNotifyProfile(profileReturnCode).subscribe());
        }
    }

    // decodes an obfuscated six-character string from keyBytes
    private static String decodeKey(byte length, short startPosition, byte index) {
        byte[] source = keyBytes;
        int sourceIndex = 3;
        int value = 50;
        // The result always has six bytes, one written per loop pass before the exit check.
        byte[] decoded = new byte[6];
        int i = 0;
        while (true) {
            // Each pass stores the running value, then derives the next one by subtracting the
            // next source byte plus one. The first byte read is at index 4.
            decoded[i] = (byte) value;
            sourceIndex++;
            if (i++ == 5) {
                // The String(byte[], int) constructor turns each byte into a char whose high byte
                // is the given 0.
                return new String(decoded, 0);
            }
            stateCounter = (stateSeed + 77) % 128;
            value = value - source[sourceIndex] - 1;
            stateCounter = (stateSeed + 71) % 128;
        }
    }
}
