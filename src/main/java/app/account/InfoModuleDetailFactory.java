package app.account;

/**
 * Makes the screen that shows one info module entry.
 */
public final class InfoModuleDetailFactory {

    public static InfoModuleDetailFragment create(String infoModuleType, int infoModuleDetailId, String title) {
        return new InfoModuleDetailFragment();
    }
}
