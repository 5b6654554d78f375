package app.account;

/**
 * A {@link LaunchRequest} for one target class, usually a fragment shown in the content activity.
 */
public class FragmentLauncher extends LaunchRequest {

    public static FragmentLauncher create(Class targetClass) {
        FragmentLauncher launcher = new FragmentLauncher();
        launcher.targetClass = targetClass;
        return launcher;
    }
}
