/*
 * Click handler for the shop introduction's scroll-to-top button: a tap jumps the fragment's list
 * back to its first row, without animation.
 */
package app.account;

import android.view.View;

/**
 * Scrolls the introduction back to its top.
 */
final class IntroClickListener implements View.OnClickListener {
    private final ShopIntroFragment fragment;

    IntroClickListener(ShopIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.recyclerView.scrollToPosition(0);
    }
}
