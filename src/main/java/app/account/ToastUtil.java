/*
 * Keeps only the latest short toast: show cancels any toast still on screen before making a new
 * one, and dismiss cancels the current toast and forgets it.
 */
package app.account;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages; the last one can be taken back.
 */
public final class ToastUtil {
    static Toast toast;

    public static void show(Context context, String message) {
        dismiss();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
