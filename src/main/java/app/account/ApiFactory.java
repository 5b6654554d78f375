/*
 * Hands out the shared Gson and builds the CDN Retrofit service over HTTPS against the config's
 * CDN host, using the caller's OkHttp client.
 */
package app.account;

import com.google.gson.Gson;
import com.torlanix.retrofit.apiservice.CdnService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Makes the app's API objects: its Gson and the CDN service.
 */
public final class ApiFactory {

    public static Gson getGson() {
        return AppGlobals.gson;
    }

    public static CdnService createCdnService(ServerConfig config, OkHttpClient client) {
        // Retrofit asks converter factories in the order they are added, so the string converter
        // is tried before the JSON one; calls come back as Rx observables.
        return new Retrofit.Builder()
                .baseUrl("https://" + config.cdnHost)
                .client(client)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(JsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(CdnService.class);
    }
}
