package app.account;

import android.app.AlertDialog;
import android.os.Bundle;

/**
 * The member's account page. It hears the results of promotion requests; a guest is told to log
 * in and goes back.
 */
public class AccountFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallbackHolder.callback = new DialogResultListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SessionManager.from(getActivity()).prefs.preferences.getString("com.torlanix.cookie.auth", null) == null) {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.account_login_first)
                    .setPositiveButton(android.R.string.ok, new DialogBackListener(this))
                    .setCancelable(false).show();
        }
    }
}
