package app.account;

/**
 * Picks the screen that shows an info module.
 */
public final class InfoModuleRouter {

    public static Class getRouteClass() {
        return InfoModuleActivity.class;
    }
}
