package app.account;

import android.animation.ObjectAnimator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A sale page. Back fades it out and closes it when the fade has ended.
 */
public class SalePageActivity extends AppCompatActivity {
    /** True while the closing animation runs. */
    boolean animating;

    @Override
    public void onBackPressed() {
        if (animating) {
            return;
        }
        View content = findViewById(android.R.id.content);
        ObjectAnimator fade = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).setDuration(250);
        fade.addListener(new HostStartAnimatorListener(this));
        fade.addListener(new HostEndAnimatorListener(this));
        fade.start();
    }
}
