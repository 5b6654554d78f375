package app.account;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps track of the activity in front, for the static UI helpers that have no context.
 */
public final class LifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
    private static Activity current;

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleRegistrar());
    }

    /** The activity in front, or null when none is. */
    public static Activity current() {
        return current;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
