package app.account;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * The login screen.
 */
public class LoginActivity extends AppCompatActivity {

    public static Intent intent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
