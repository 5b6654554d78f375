package app.account;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.schedulers.Schedulers;

/**
 * Turns service calls into RxJava Observables that run on the I/O scheduler: Retrofit's RxJava
 * adapter under the app's name.
 */
public final class RxCallAdapterFactory {

    public static CallAdapter.Factory create() {
        return RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
    }
}
