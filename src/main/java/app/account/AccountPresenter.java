/*
 * Checks a password locally, then sends a registration request when isEmail is true or a
 * password-reset request when it is false. Both requests go through TorlaNixApiClient with the
 * same fixed client arguments and a string built by decodeValue, and each is subscribed with an
 * observer given this presenter. The two static handlers turn a LoginReturnCode into either a
 * navigation step through helper or a call to one of the view's message methods.
 */
package app.account;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.regex.Pattern;

public final class AccountPresenter implements RegisterSubmitter {

    private static int decodeSeed = 0;
    private static int decodeState = 1;
    private static final byte[] encodedValue = {88, -9, -102, 105, -3, 4, 5, -6, 3};

    private Context context;
    AccountView view;
    AccountNavigator helper;

    /**
     * Compares ReturnCode against fixed codes in order and acts on the first match only; a null
     * code or an unlisted code changes nothing. Only API3081 navigates, and the other codes pass
     * the server Message to a view method.
     */
    static void handleRegisterResult(AccountPresenter presenter, LoginReturnCode code) {
        if (code != null) {
            if ("API3081".equals(code.ReturnCode)) {
                presenter.helper.navigate(AccountAction.TorlaNixRegist);
                return;
            }
            if ("API3082".equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
                return;
            }
            if ("API3083".equals(code.ReturnCode)) {
                presenter.view.showMessage(code.Message);
                return;
            }
            if ("API3084".equals(code.ReturnCode)) {
                presenter.view.showAlert(code.Message);
                return;
            }
            if ("API3089".equals(code.ReturnCode)) {
                presenter.view.showFailure(code.Message);
            }
        }
    }

    /**
     * Same shape as the registration handler but for reset codes: API3161 navigates to the reset
     * step, and there is no plain-message case.
     */
    static void handleResetResult(AccountPresenter presenter, LoginReturnCode code) {
        if (code != null) {
            if ("API3161".equals(code.ReturnCode)) {
                presenter.helper.navigate(AccountAction.TorlaNixReset);
                return;
            }
            if ("API3162".equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
                return;
            }
            if ("API3163".equals(code.ReturnCode)) {
                presenter.view.showAlert(code.Message);
                return;
            }
            if ("API3169".equals(code.ReturnCode)) {
                presenter.view.showFailure(code.Message);
            }
        }
    }

    public AccountPresenter(FragmentActivity context, AccountScreen view) {
        this.context = context;
        this.view = view;
        this.helper = new AccountNavigator(context, view);
    }

    @Override
    public void submitRegistration(String account, String password, boolean isEmail) {
        // The whole password must be 6 to 20 ASCII letters or digits: "abc12" fails on length and
        // "abc12!" fails on the symbol. On failure the method returns before showing progress or
        // sending anything.
        if (!Pattern.compile("[0-9A-Za-z]{6,20}").matcher(password).matches()) {
            view.showError("密碼需設定為6-20碼英數字");
            return;
        }
        view.showProgress();
            if (isEmail) {
                TorlaNixApiClient.register(account, 1388, password, "AndroidApp", "Mobile", decodeValue(0, (byte) 0, (byte) 0).intern())
                               .subscribe(new LoginCodeSubscriber(this));
            } else {
                TorlaNixApiClient.resetPassword(account, 1388, password, "AndroidApp", "Mobile", decodeValue(0, (byte) 0, (byte) 0).intern())
                               .subscribe(new ResetPasswordObserver(this));
            }
    }

    // Decodes the value sent as the last request argument.
    private static String decodeValue(int offset, byte first, byte second) {
        // Ignores its parameters: starts from 50 and emits six bytes, each the previous plus the
        // next table byte minus 1, reading encodedValue[4] through [8]; the hibyte-0 String
        // constructor turns each byte into a char from 0 to 255.
        int value = 50;
        int position = 3;
        int length = 0;
        byte[] data = encodedValue;
        byte[] result = new byte[6];
        while (true) {
            result[length++] = (byte) value;
            if (length == 6) {
                return new String(result, 0);
            }
            byte delta = data[++position];
            decodeState = (decodeSeed + 9) % 128;
            value = delta + value - 1;
        }
    }

}
