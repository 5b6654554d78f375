/*
 * Click listener that passes its captured item to the owner's listener as a primary click, reading
 * that listener at click time rather than at construction.
 */
package app.account;

import android.view.View;

final class ItemPrimaryClickListener implements View.OnClickListener {

    private ListItemHolder owner;
    private ApiResult item;

    ItemPrimaryClickListener(ListItemHolder owner, ApiResult item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onPrimaryClick(this.item);
    }
}
