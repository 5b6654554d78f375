/*
 * Forwards any click to the owner page's handleOwnerClick.
 */
package app.account;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {

    private OwnerPage owner;

    OwnerClickListener(OwnerPage owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.handleOwnerClick();
    }
}
