package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Starts a target class with extras, an action, flags and enter/exit animations. A Fragment
 * target opens inside {@link ContentActivity}; an Activity target opens directly.
 */
public class LaunchRequest {
    public Class targetClass;
    public Bundle extras;
    public String action;
    public int flags;
    public int enterAnimation;
    public int exitAnimation;

    /** Opens the target; a request with no target (a failed class lookup) opens nothing. */
    public void start(Context context) {
        if (targetClass == null) {
            return;
        }
        Intent intent;
        if (Fragment.class.isAssignableFrom(targetClass)) {
            intent = new Intent(context, ContentActivity.class)
                    .setAction(ContentActivity.ACTION)
                    .putExtra(ContentActivity.EXTRA_FRAGMENT, targetClass.getName());
        } else {
            intent = new Intent(context, targetClass);
        }
        if (action != null) {
            intent.setAction(action);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity && (enterAnimation != 0 || exitAnimation != 0)) {
            ((Activity) context).overridePendingTransition(enterAnimation, exitAnimation);
        }
    }
}
