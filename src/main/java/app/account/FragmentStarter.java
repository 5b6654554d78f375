package app.account;

/**
 * A {@link LaunchRequest} for one fragment class.
 */
public class FragmentStarter extends LaunchRequest {

    public static FragmentStarter forClass(Class fragmentClass) {
        FragmentStarter starter = new FragmentStarter();
        starter.targetClass = fragmentClass;
        return starter;
    }
}
