/*
 * On animation start, sets the sale page activity's animating flag so it knows an animation is
 * running.
 */
package app.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class HostStartAnimatorListener extends AnimatorListenerAdapter {

    private SalePageActivity host;

    HostStartAnimatorListener(SalePageActivity host) {
        this.host = host;
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.host.animating = true;
    }
}
