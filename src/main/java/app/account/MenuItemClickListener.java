package app.account;

import android.view.MenuItem;
import android.view.View;

/**
 * Forwards a click on a menu item's action view to the fragment, as if the item itself had been
 * chosen.
 */
final class MenuItemClickListener implements android.view.View.OnClickListener {

    private MenuItem menuItem;
    private ECouponFragment fragment;

    MenuItemClickListener(ECouponFragment fragment1, MenuItem menuitem) {
        this.fragment = fragment1;
        this.menuItem = menuitem;
    }

    public final void onClick(View view) {
        this.fragment.onOptionsItemSelected(this.menuItem);
    }
}
