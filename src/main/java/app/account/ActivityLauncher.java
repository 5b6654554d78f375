package app.account;

/**
 * A {@link LaunchRequest} for one target class.
 */
public class ActivityLauncher extends LaunchRequest {

    public static ActivityLauncher create(Class targetClass) {
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.targetClass = targetClass;
        return launcher;
    }
}
