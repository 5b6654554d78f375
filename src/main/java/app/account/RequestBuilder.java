package app.account;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Builds the device part of a request: the install's GUID, kept in the settings under a key and
 * made the first time it is asked for.
 */
public final class RequestBuilder {
    private String key;

    public RequestBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public String getGuid() {
        SharedPreferences preferences =
                PreferenceUtil.getPreferenceHelper(ShopApplication.getInstance()).preferences;
        String guid = preferences.getString(key, null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            preferences.edit().putString(key, guid).commit();
        }
        return guid;
    }
}
