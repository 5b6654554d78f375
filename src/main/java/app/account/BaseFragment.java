package app.account;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: the activity it is attached to, its action bar and menu state,
 * and the subscriptions that end with its view.
 */
public class BaseFragment extends Fragment {
    public AppCompatActivity parentActivity;
    public ActionBar actionBar;
    public final MenuHelper menuHelper = new MenuHelper();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = (AppCompatActivity) context;
        actionBar = parentActivity.getSupportActionBar();
    }

    /** The state of this screen's options menu; a screen with a menu of its own builds it. */
    public MenuState buildOptionsMenuState(Menu menu) {
        return null;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }
}
