/*
 * Posts a SalePageListClickEvent on the default AppEventBus when the view is clicked. The event
 * carries the item's sale page id, its shop category id and the index captured at construction.
 */
package app.account;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

final class SalePageClickListener implements View.OnClickListener {
    SalePageClickListener(SalePageListAdapter.SalePageItem productTag, int clickedProductIndex) {
        this.productTag = productTag;
        this.clickedProductIndex = clickedProductIndex;
    }

    private SalePageListAdapter.SalePageItem productTag;
    private int clickedProductIndex;

    @Override
    public final void onClick(View view) {
        // The index sent is the value stored at construction; it is not looked up again when the
        // click happens.
        AppEventBus.getDefault().post(new SalePageListClickEvent(
                this.productTag.salePageId, this.productTag.shopCategoryId, this.clickedProductIndex));
    }
}
