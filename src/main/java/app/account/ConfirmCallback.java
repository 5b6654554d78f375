package app.account;

import android.content.DialogInterface;

/**
 * The confirm button of an app dialog: closes it.
 */
public final class ConfirmCallback implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
