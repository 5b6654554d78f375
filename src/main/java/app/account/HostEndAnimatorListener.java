/*
 * On animation end, clears the sale page activity's animating flag and finishes that activity.
 */
package app.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class HostEndAnimatorListener extends AnimatorListenerAdapter {

    private SalePageActivity host;

    HostEndAnimatorListener(SalePageActivity host) {
        this.host = host;
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.host.animating = false;
        this.host.finish();
    }
}
