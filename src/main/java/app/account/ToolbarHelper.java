package app.account;

/**
 * The state of the app's toolbar.
 */
public final class ToolbarHelper {
    static boolean searchVisible;
    static boolean cartVisible;

    /** Which shared toolbar items the screen in front shows. */
    public static void setMenuState(boolean searchVisible, boolean cartVisible) {
        ToolbarHelper.searchVisible = searchVisible;
        ToolbarHelper.cartVisible = cartVisible;
    }

    /** The height of the app's toolbar, in pixels. */
    public static int getToolbarHeight() {
        return ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
    }
}
