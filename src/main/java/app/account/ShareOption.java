package app.account;

/**
 * One entry of the share view: its label, icon and place.
 */
public interface ShareOption {
    String getLabel();

    int getIconResId();

    int getPosition();
}
