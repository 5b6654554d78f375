/*
 * The positive-button handler of the debug-mode dialog. It only sets dataChanged on the shared
 * settings-state singleton and ignores the button index.
 */
package app.account;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private SettingsFragment fragment;

    ConfirmClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        SettingsState.getInstance().dataChanged = true;
    }
}
