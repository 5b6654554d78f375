package app.account;

import android.view.Menu;

/**
 * The menu states of the app's screens.
 */
public final class MenuStates {

    /** The state of one options menu. */
    public static final class MenuStateImpl implements MenuState {
        public final Menu menu;

        public MenuStateImpl(Menu menu) {
            this.menu = menu;
        }
    }
}
