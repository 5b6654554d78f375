/*
 * Dismisses whichever dialog's button was tapped, for any button index.
 */
package app.account;

import android.content.DialogInterface;

/**
 * Closes the settings screen's debug dialog.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    private final SettingsFragment fragment;

    CancelClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
