package app.account;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the stored login cookies (see {@link CookieHelper#buildCookieHeader}) with each request of
 * the login client.
 */
public final class LoginInterceptor implements Interceptor {
    private final ShopApplication application;

    public LoginInterceptor(ShopApplication application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Cookie", CookieHelper.buildCookieHeader(application))
                .build());
    }
}
