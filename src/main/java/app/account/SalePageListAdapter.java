package app.account;

import android.view.View;

/**
 * Rows of sale pages; a tap on a row posts which sale page it is.
 */
public final class SalePageListAdapter extends TextRowAdapter<SalePageListAdapter.SalePageItem> {

    /** One sale page of a list. */
    public static final class SalePageItem {
        public int salePageId;
        public int shopCategoryId;
        public String title;
    }

    @Override
    protected CharSequence textOf(SalePageItem item) {
        return item.title;
    }

    @Override
    protected View.OnClickListener listenerFor(SalePageItem item, int position) {
        return new SalePageClickListener(item, position);
    }
}
