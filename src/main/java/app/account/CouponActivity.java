package app.account;

import android.support.v4.app.Fragment;

/**
 * A screen that the app's navigation opens, shown in the content activity.
 */
public class CouponActivity extends Fragment {
}
