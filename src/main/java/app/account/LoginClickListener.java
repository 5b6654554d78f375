/*
 * Click listener that handles a coupon key when the user is logged in, and otherwise marks the
 * canceled state as shown and opens the login screen.
 */
package app.account;

import android.view.View;

final class LoginClickListener implements android.view.View.OnClickListener {
    private CouponActivity fragment;

    LoginClickListener(CouponActivity fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        if (fragment.isLoggedIn())
            fragment.handleCouponKey();
        else {
            fragment.setCanceledShown(true);
            // The login screen is built by class name with no extras.
            ActivityNavigator.buildFragmentByName(LoginActivity.class.getName(), null, false).start(fragment.getActivity());
        }
    }
}
