package app.account;

import java.util.HashMap;
import java.util.Map;

/**
 * The shop's configuration entries, looked up through {@link ConfigKeys}.
 */
public final class ConfigStore {
    public static Map<String, Object> entries = new HashMap<>();
}
