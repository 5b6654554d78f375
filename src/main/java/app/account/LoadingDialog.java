package app.account;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A dialog shown while something loads.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
