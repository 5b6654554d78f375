package app.account;

import android.support.v7.widget.GridLayoutManager;

/**
 * Spans of the six-column introduction grid: texts take the whole row, pictures half of it.
 */
public final class IntroSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public ShopIntroAdapter adapter;

    @Override
    public int getSpanSize(int position) {
        return adapter.introItems.get(position).kind == IntroItem.IMAGE ? 3 : 6;
    }
}
