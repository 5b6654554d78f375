/*
 * Promotion request callback whose failure and rejection paths both start the promotion activity
 * built from the result code with a false flag, then show a dialog with the shared failed title.
 * Only the description text differs between the two paths.
 */
package app.account;

import android.support.v4.app.FragmentActivity;

final class DialogResultListener implements CallbackHolder.ResultCallback {

    private AccountFragment fragment;

    DialogResultListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailed(ApiResult result) {
        FragmentActivity context = this.fragment.getActivity();
        // The activity is started before the dialog is requested.
        ActivityNavigator.buildPromotionActivity(result.getCode(), false).start(context);
        DialogHelper.showDialog(this.fragment.getString(R.string.promotion_use_failed), this.fragment.getString(R.string.promotion_use_failed_description));
    }

    @Override
    public void onRequestRejected(ApiResult result) {
        FragmentActivity context = this.fragment.getActivity();
        ActivityNavigator.buildPromotionActivity(result.getCode(), false).start(context);
        DialogHelper.showDialog(this.fragment.getString(R.string.promotion_use_failed), this.fragment.getString(R.string.promotion_use_failed_error_description));
    }
}
