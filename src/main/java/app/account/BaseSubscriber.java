package app.account;

import android.util.Log;

import rx.Subscriber;

/**
 * Base of the app's API subscribers: errors are logged, completion needs nothing.
 */
public abstract class BaseSubscriber extends Subscriber<Object> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.w("BaseSubscriber", "request failed", throwable);
    }
}
