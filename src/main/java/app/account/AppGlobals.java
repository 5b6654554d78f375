package app.account;

import com.google.gson.Gson;

/**
 * Objects shared across the app: its Gson and the published server config.
 */
public final class AppGlobals {
    public static final Gson gson = new Gson();

    private static ServerConfig config;

    public static void setConfig(ServerConfig serverConfig) {
        config = serverConfig;
    }

    public static ServerConfig getConfig() {
        return config;
    }
}
