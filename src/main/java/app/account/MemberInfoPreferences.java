package app.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored member information (full name, member card id).
 */
public final class MemberInfoPreferences {
    public final SharedPreferences sharedPreferences;

    public MemberInfoPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("com.login.member", Context.MODE_PRIVATE);
    }
}
