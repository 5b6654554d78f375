/*
 * Shows the account form and hands both of its buttons to an AccountPresenter, which then drives
 * this screen through the AccountView methods. Register and reset send the same typed account and
 * password and differ only in the last flag. Every show method except showProgress closes the
 * progress dialog first, so a result never leaves the wait dialog on screen.
 */
package app.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The registration screen: registers an account with a password, or resets the account's
 * password to it.
 */
public class AccountScreen extends AppCompatActivity implements AccountView {
    AccountPresenter presenter;
    TextView status;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Created before the listeners below, which read this field; this activity fills both of
        // the presenter's parameters.
        presenter = new AccountPresenter(this, this);
        status = findViewById(R.id.account_status);
        final EditText account = findViewById(R.id.account_input);
        final EditText password = findViewById(R.id.account_password);
        findViewById(R.id.account_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true asks for registration; the reset button below sends the same two fields
                // with false.
                presenter.submitRegistration(account.getText().toString(), password.getText().toString(), true);
            }
        });
        findViewById(R.id.account_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitRegistration(account.getText().toString(), password.getText().toString(), false);
            }
        });
    }

    @Override
    public void showError(String message) {
        hideLoading();
        // Errors stay inline in the status text instead of opening a dialog or a toast.
        status.setText(message);
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        ToastUtil.show(this, message);
    }

    @Override
    public void showAlert(String message) {
        hideLoading();
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showFailure(String message) {
        hideLoading();
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_error).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showProgress() {
        // Kept in the field so that hideLoading can dismiss it later.
        progress = ProgressDialog.show(this, null, getString(R.string.please_wait));
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.dismiss();
            // Cleared so that a second hide, or a show method after it, does nothing.
            progress = null;
        }
    }
}
