package app.account;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the app's OkHttp clients.
 */
public final class HttpClientFactory {

    /**
     * The system property that points every request of the app's clients at one server, e.g.
     * {@code http://127.0.0.1:8080}: its scheme, host and port replace the request's, and the path
     * and query stay. Unset, requests go to the app's own hosts.
     */
    public static final String SERVER_PROPERTY = "shop.server";

    /** A client with the given interceptors, in their order. */
    public static OkHttpClient create(ServerConfig config, ModuleRegistry modules, List interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Object interceptor : interceptors) {
            builder.addInterceptor((Interceptor) interceptor);
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        return builder.build();
    }
}
