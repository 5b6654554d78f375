package com.facebook;

import android.content.Context;

/**
 * Stand-in for the social sign-in SDK, which can't be had here: it only records that the app
 * initialised it.
 */
public final class FacebookSdk {

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
