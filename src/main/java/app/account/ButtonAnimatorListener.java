/*
 * Animation listener that disables a holder's button for the length of an animation and runs extra
 * steps chosen by an action code. The action is mapped through ButtonActionMap.indexMap: on start
 * one mapped case also shows the holder's loading view, and on end another calls the holder's
 * onActionAnimationEnd.
 */
package app.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ButtonAnimatorListener extends AnimatorListenerAdapter {

    private int action;
    private ButtonViewHolder holder;

    /**
     * action is 1-based, since it is read as indexMap[action - 1], so it must lie from 1 to the
     * map's length.
     */
    ButtonAnimatorListener(ButtonViewHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The button stays disabled until onAnimationEnd enables it again, so it cannot be pressed
        // mid-animation.
        this.holder.button.setEnabled(false);
        switch (ButtonActionMap.indexMap[action - 1]) {
            case 3:
                holder.loadingView.show();
                break;
            default:
                break;
        }
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.holder.button.setEnabled(true);
        switch (ButtonActionMap.indexMap[action - 1]) {
            case 4:
                holder.onActionAnimationEnd();
                break;
            default:
                break;
        }
    }
}
