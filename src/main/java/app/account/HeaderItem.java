/*
 * A SettingItem that carries only a title: no icon (0), no subtitle, never checked, no tap action
 * and view type 0.
 */
package app.account;

/**
 * A section title of the settings list (view type 0).
 */
public class HeaderItem implements SettingItem {
    private final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    public int getIcon() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return null;
    }

    /**
     * Does nothing, so getSubtitle stays null.
     */
    public void setSubtitle(String subtitle) {
    }

    public boolean isChecked() {
        return false;
    }

    public void setChecked(boolean isChecked) {
    }

    public Runnable getAction() {
        return null;
    }

    public int getViewType() {
        return 0;
    }
}
