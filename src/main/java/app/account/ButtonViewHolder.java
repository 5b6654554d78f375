package app.account;

import android.animation.ObjectAnimator;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

/**
 * A row with a button that plays a short animation for an action, with a loading view beside it.
 */
public class ButtonViewHolder extends RecyclerView.ViewHolder {
    final Button button;
    final ContentLoadingProgressBar loadingView;
    /** Set when an action's animation has ended. */
    boolean actionDone;

    public ButtonViewHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.action_button);
        loadingView = itemView.findViewById(R.id.action_loading);
    }

    /** Plays the button's animation for an action of {@link ButtonActionMap}. */
    public void animate(int action) {
        ObjectAnimator pulse = ObjectAnimator.ofFloat(button, "scaleX", 1f, 0.9f, 1f).setDuration(300);
        pulse.addListener(new ButtonAnimatorListener(this, action));
        pulse.start();
    }

    void onActionAnimationEnd() {
        loadingView.hide();
        actionDone = true;
    }
}
