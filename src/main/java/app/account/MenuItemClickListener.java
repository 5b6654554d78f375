/*
 * Forwards clicks on a menu item's custom action view to the fragment's onOptionsItemSelected with
 * that item, since such views do not trigger it themselves.
 */
package app.account;

import android.view.MenuItem;
import android.view.View;

final class MenuItemClickListener implements android.view.View.OnClickListener {

    private MenuItem menuItem;
    private ECouponFragment fragment;

    MenuItemClickListener(ECouponFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    public final void onClick(View view) {
        this.fragment.onOptionsItemSelected(this.menuItem);
    }
}
