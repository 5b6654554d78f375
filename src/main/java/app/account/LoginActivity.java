/*
 * Builds the login screen from activity_login and wires its two buttons to ResetPasswordPresenter.
 * The login button passes the typed account and password to login, and the forgot button passes
 * the account to resetPassword. Both presenters get the same ResetPasswordViewImpl. Pausing the
 * screen hides the loading indicator through LoginPresenter, and destroying it unsubscribes the
 * LoginPresenter's subscriptions.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * The login screen: logs in with an account and password, or asks for a password reset.
 */
public class LoginActivity extends AppCompatActivity {
    LoginPresenter presenter;
    ResetPasswordPresenter passwordPresenter;

    public static Intent intent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // One view instance is shared by both presenters.
        ResetPasswordViewImpl view = new ResetPasswordViewImpl(this);
        presenter = new LoginPresenter(this, view);
        passwordPresenter = new ResetPasswordPresenter(this, view);
        // The fields are final so the click listeners can read them; their text is read at tap
        // time, not now.
        final EditText account = findViewById(R.id.login_account);
        final EditText password = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPresenter.login(account.getText().toString(), password.getText().toString());
            }
        });
        findViewById(R.id.login_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPresenter.resetPassword(account.getText().toString());
            }
        });
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause, so the loading indicator is down before the activity pauses.
        LoginPresenter.hideViewLoading(presenter);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends the LoginPresenter's pending subscriptions before the activity goes away.
        presenter.subscriptions.unsubscribe();
        super.onDestroy();
    }
}
