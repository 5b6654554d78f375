/*
 * Holds a switch row's icon, title, subtitle, checked state and action; only the subtitle and the
 * checked state can change. getViewType returns 1, the value SettingsAdapter tests before it shows
 * the switch, and before it flips checked and records it in switchState ahead of running the
 * action.
 */
package app.account;

/**
 * A settings row with a switch (view type 1); a tap flips it and runs the action.
 */
public final class SwitchItem implements SettingItem {
    private final int icon;
    private final String title;
    private String subtitle;
    private boolean checked;
    private final Runnable action;

    public SwitchItem(int icon, String title, String subtitle, boolean checked, Runnable action) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.action = action;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    public Runnable getAction() {
        return action;
    }

    public int getViewType() {
        return 1;
    }
}
