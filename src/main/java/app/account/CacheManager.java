/*
 * Hands out one process-wide instance whatever context is passed; its concurrent map lets several
 * threads read and write entries.
 */
package app.account;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's in-memory cache of loaded data.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    public final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static CacheManager getInstance(Context context) {
        return INSTANCE;
    }
}
