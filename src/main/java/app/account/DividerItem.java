package app.account;

/**
 * A line between sections of the settings list (view type 4): a header without a title.
 */
public final class DividerItem extends HeaderItem {

    public DividerItem() {
        super(null);
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
