package app.account;

import android.content.Context;
import android.provider.Settings;

/**
 * Facts about this device.
 */
public final class DeviceInfo {

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
