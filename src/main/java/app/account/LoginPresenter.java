/*
 * Login presenter that holds the view, an AccountNavigator built from the activity and view, and a
 * CompositeSubscription for request subscriptions. Callers can set two callbacks: one for a plain
 * login result and one for the branches of a third-party login.
 */
package app.account;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import rx.subscriptions.CompositeSubscription;

public final class LoginPresenter
{
    public interface LoginResultCallback
    {

        public abstract void onLoginResult(LoginReturnCode loginreturncode);
    }


    /**
     * Each method matches one result of a third-party login: success, failure, cancel, or a need
     * to bind or register the account.
     */
    public static interface ThirdPartyLoginCallback
    {

        public abstract void onBindRequired(LoginThirdPartyReturnCode loginthirdpartyreturncode);

        public abstract void onCancel();

        public abstract void onLoginFailure(LoginThirdPartyReturnCode loginthirdpartyreturncode);

        public abstract void onLoginSuccess(LoginThirdPartyReturnCode loginthirdpartyreturncode);

        public abstract void onRegisterRequired(LoginThirdPartyReturnCode loginthirdpartyreturncode);
    }


    private Context context;
    public LoginResultCallback loginCallback;
    AccountNavigator helper;
    public ThirdPartyLoginCallback listener;
    LoginReturnCode returnCode;
    public CompositeSubscription subscriptions;
    LoginThirdPartyReturnCode thirdPartyReturnCode;
    LoginView view;
    /**
     * Read by buildTableString from index 4 to 8.
     */
    private static final byte keyBytes[]= {93, -58, -58, -31, 3, -4, -5, 6, -3};
    private static int counter = 0;

    /**
     * Static access to the view's hideLoading for code that holds only the presenter.
     */
    static void hideViewLoading(LoginPresenter presenter)
    {
        presenter.view.hideLoading();
    }

    public LoginPresenter(FragmentActivity activity, LoginViewImpl loginView)
    {
        subscriptions = new CompositeSubscription();
        context = activity;
        view = loginView;
        helper = new AccountNavigator(activity, loginView);
    }
    /**
     * Builds a 6-char string starting from a fixed value; each following byte subtracts the next
     * keyBytes entry and 1. Because j is raised before it is used, the entries read are at index 4
     * to 8.
     */
    public static String buildTableString(short s, byte byte0, int i)
    {
        byte[] table = keyBytes;
        int j = 3;
        int i1 = 50;
        int k = 0;
        byte aabyte[] = new byte[6];
        while (true)
        {
            aabyte[k] = (byte)i1;
            j++;
            if (k == 5)
            {
                return new String(aabyte, 0);
            }
            k++;
            i1 = i1 - table[j] - 1;
        }
    }

}
