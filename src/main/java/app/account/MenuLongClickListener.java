/*
 * The long-press handler on the debug menu item's logo view. It sets longPressed before forwarding
 * the item to onOptionsItemSelected, which opens the debug dialog only when that flag is set.
 * Returning true consumes the press.
 */
package app.account;

import android.view.MenuItem;
import android.view.View;

final class MenuLongClickListener implements View.OnLongClickListener {
    private SettingsFragment fragment;
    private MenuItem item;

    MenuLongClickListener(SettingsFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.longPressed = true;
        this.fragment.onOptionsItemSelected(this.item);
        return true;
    }
}
