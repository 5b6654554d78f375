package app.account;

/**
 * The state of a screen's options menu.
 */
public interface MenuState {
}
