/*
 * Dialog button listener that, whichever button is pressed, runs back-press handling on the
 * fragment's activity, which needs the fragment to be attached.
 */
package app.account;

import android.content.DialogInterface;

final class DialogBackListener implements DialogInterface.OnClickListener {

    private AccountFragment fragment;

    DialogBackListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
