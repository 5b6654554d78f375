/*
 * A single-line settings row with an icon resource, a title and an optional action. It reports a
 * null subtitle and is never checked, and both setters discard their input. View type 3 marks this
 * one-text row kind.
 */
package app.account;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 帶圖示與標題的設定項目（OneText）
 */

public final class SimpleItem implements SettingItem {
    private int icon;
    private String title;
    private Runnable action;

    public SimpleItem(@DrawableRes int icon, @NonNull String title, @Nullable Runnable action) {
        this.icon = icon;
        this.title = title;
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
        return null;
    }

    /**
     * This is empty because the row has no subtitle, so a call leaves getSubtitle returning null.
     */
    @Override
    public final void setSubtitle(String subtitle) {
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    /**
     * This is empty because the row has no switch, so isChecked stays false.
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
        return 3;
    }
}
