package app.account;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout width and height (pixels, or a LayoutParams constant).
 */
public final class ViewSizer {

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
