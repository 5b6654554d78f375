/*
 * A settings row with an icon resource, a title, a subtitle and an optional action, read through
 * the SettingItem interface. The subtitle can be replaced after construction. The checked state is
 * fixed at false, and view type 2 marks this two-line row kind.
 */
package app.account;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 帶圖示、標題與副標題的設定項目（TwoText）
 */

public final class ActionItem implements SettingItem {
    private int icon;
    private String title;
    private String subtitle;
    private Runnable action;

    public ActionItem(@DrawableRes int icon, @NonNull String title, @NonNull String subtitle, @Nullable Runnable action) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    public final int getIcon() {
        return icon;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // RefereeSettingObserver uses this to refresh the referee row's subtitle after the referee
        // setting has loaded.
        this.subtitle = subtitle;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    /**
     * This is empty because an action row has no switch, so isChecked keeps reporting false.
     */
    @Override
    public final void setChecked(boolean isChecked) {
    }

    @Override
    public final Runnable getAction() {
        return action;
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
