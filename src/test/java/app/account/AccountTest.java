/*
 * Drives the registration and password-login screens under Robolectric against the fake shop
 * server from ServerTest. The tests check which requests reach the server, the fields those
 * requests carry, and what each screen shows. submit and logIn click a button and then wait until
 * the request is counted or the loading dialog is gone, so the assertions read settled state.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class AccountTest extends ServerTest {

    private void fill(Activity screen, int accountId, String account, int passwordId, String password) {
        ((EditText) screen.findViewById(accountId)).setText(account);
        ((EditText) screen.findViewById(passwordId)).setText(password);
    }

    private String status(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fills the registration screen, presses a button and waits for the answer. */
    private AccountScreen submit(String account, String password, int button) {
        AccountScreen screen = Robolectric.buildActivity(AccountScreen.class).setup().get();
        fill(screen, R.id.account_input, account, R.id.account_password, password);
        // Counting requests before the click lets the wait tell a new request from earlier ones,
        // and a null progress means the answer was handled.
        int sent = server.requests.size();
        screen.findViewById(button).performClick();
        await(() -> server.requests.size() > sent && screen.progress == null);
        return screen;
    }

    private void assertMovedToLogin(Activity screen, String action) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(action, next.getStringExtra("com.torlanix.extra.accountAction"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registrationAndResetByAccount() {
        // A new account is stored on the server, and the screen starts LoginActivity with the
        // TorlaNixRegist action and finishes.
        assertMovedToLogin(submit("new@shop", "abc123", R.id.account_register), "TorlaNixRegist");
        assertEquals("abc123", server.accounts.get("new@shop"));
        // Registering the same account again keeps the screen open and shows the server's message
        // in the status line.
        assertEquals("This account is already registered", status(submit("new@shop", "abc123", R.id.account_register), R.id.account_status));

        AccountScreen shortPassword = Robolectric.buildActivity(AccountScreen.class).setup().get();
        fill(shortPassword, R.id.account_input, "x@shop", R.id.account_password, "abc12");
        int sent = server.requests.size();
        shortPassword.findViewById(R.id.account_register).performClick();
        // A five-character password is refused on the device: the status shows the rule and the
        // request count stays the same.
        assertEquals("密碼需設定為6-20碼英數字", status(shortPassword, R.id.account_status));
        assertEquals(sent, server.requests.size());

        assertMovedToLogin(submit("new@shop", "newpass9", R.id.account_reset), "TorlaNixReset");
        assertEquals("newpass9", server.accounts.get("new@shop"));
        assertEquals("No such account", status(submit("ghost@shop", "newpass9", R.id.account_reset), R.id.account_status));

        shortPassword.showProgress();
        // A network failure passed straight to the subscriber must also close the progress dialog
        // opened just before.
        new LoginCodeSubscriber(shortPassword.presenter).onError(new IOException("offline"));
        assertNull(shortPassword.progress);
    }

    private LoginActivity login;

    private String logIn(String account, String password) {
        fill(login, R.id.login_account, account, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
        await(() -> ((LoginViewImpl) login.passwordPresenter.view).loading == null);
        return status(login, R.id.login_status);
    }

    @Test
    public void passwordLoginCountsFailedAttempts() {
        server.accounts.put("amy@shop", "secret1");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();

        // A password of only spaces counts as empty.
        assertEquals(login.getString(R.string.login_password_empty), logIn("amy@shop", "  "));
        assertEquals(login.getString(R.string.login_success), logIn("amy@shop", "secret1"));
        // With no session, the login sends shopId -1 and no token field.
        assertEquals("-1", server.lastRequest().params.get("shopId"));
        assertEquals(null, server.lastRequest().params.get("token"));

        // i runs from 1 to 4, so four wrong passwords get the server's message and the fifth shows
        // the app's maximum-attempts string.
        for (int i = 1; i < 5; i++) {
            assertEquals("Wrong password", logIn("amy@shop", "bad"));
        }
        assertEquals(login.getString(R.string.login_max_attempts), logIn("amy@shop", "bad"));

        // A session token switches the request to shopId 1388 with that token, and this failure
        // appears as a toast. The session is cleared afterwards because SessionManager is a shared
        // singleton.
        SessionManager.getInstance().memberInfo = new MemberInfo("tok-1");
        logIn("nobody@shop", "pw");
        assertEquals("No such account", ShadowToast.getTextOfLatestToast());
        assertEquals("1388", server.lastRequest().params.get("shopId"));
        assertEquals("tok-1", server.lastRequest().params.get("token"));
        SessionManager.getInstance().memberInfo = null;

        // The account field still holds nobody@shop, so the reset request fails with a toast. With
        // amy@shop and an empty password, the reset succeeds and the status shows
        // reset_password_sent.
        login.findViewById(R.id.login_forgot).performClick();
        await(() -> ((LoginViewImpl) login.passwordPresenter.view).loading == null);
        assertEquals("No such account", ShadowToast.getTextOfLatestToast());
        fill(login, R.id.login_account, "amy@shop", R.id.login_password, "");
        login.findViewById(R.id.login_forgot).performClick();
        await(() -> login.getString(R.string.reset_password_sent).equals(status(login, R.id.login_status)));

        login.passwordPresenter.view.showLoading();
        // Pausing while loading must dismiss the dialog, and destroying the screen must
        // unsubscribe every request the presenter holds.
        controller.pause();
        assertNull(((LoginViewImpl) login.passwordPresenter.view).loading);
        controller.stop().destroy();
        assertTrue(login.presenter.subscriptions.isUnsubscribed());
    }
}
