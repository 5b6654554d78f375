package app.account;

/**
 * One row of the settings list.
 */
public interface SettingItem {
    int getIcon();

    String getTitle();

    String getSubtitle();

    void setSubtitle(String subtitle);

    boolean isChecked();

    void setChecked(boolean isChecked);

    Runnable getAction();

    int getViewType();
}
