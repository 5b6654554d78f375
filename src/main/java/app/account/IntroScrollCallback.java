package app.account;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows the scroll-to-top button once the introduction has scrolled down, and hides it at the top.
 */
final class IntroScrollCallback {
    private final ShopIntroFragment fragment;
    private final ImageView button;

    IntroScrollCallback(ShopIntroFragment fragment, ImageView button) {
        this.fragment = fragment;
        this.button = button;
    }

    void onScrolled(boolean scrolledDown) {
        button.setVisibility(scrolledDown ? View.VISIBLE : View.GONE);
    }
}
