package app.account;

/**
 * Which of the shared toolbar items a screen shows.
 */
public final class MenuHelper {
    public boolean searchVisible;
    public boolean cartVisible;

    public void update(boolean searchVisible, boolean cartVisible) {
        this.searchVisible = searchVisible;
        this.cartVisible = cartVisible;
    }
}
