/*
 * Gives every cell 4 pixels on each side, half of SPACING, so two neighbouring cells leave 8
 * between them while the outer edges keep 4.
 */
package app.account;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around each cell of a grid.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(SPACING / 2, SPACING / 2, SPACING / 2, SPACING / 2);
    }
}
