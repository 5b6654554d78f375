package app.account;

/**
 * A screen that the settings open, shown in the content activity.
 */
public class MemberFragment extends BaseFragment {
}
