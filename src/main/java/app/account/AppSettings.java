package app.account;

import java.util.HashMap;
import java.util.Map;

/**
 * Build settings of the app.
 */
public final class AppSettings {
    public static String cipherKey = "";
    public static String cipherIv = "";
    public static String cipherMode = "AES/CBC/PKCS5Padding";
    public static boolean dataDroidLogEnabled = false;
    public static boolean sslDisabled = false;
    public static boolean overrideHostNameVerify = false;
    /** Keys of the optional modules that this build turns on. */
    public static Map<String, Object> enabledModules = new HashMap<>();
}
