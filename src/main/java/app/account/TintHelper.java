package app.account;

import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.widget.ImageView;

/**
 * Tints an image, with another colour while it is pressed.
 */
public final class TintHelper {

    public static void applyTint(ImageView view, int color, int pressedColor) {
        ImageViewCompat.setImageTintList(view, new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color}));
    }
}
