/*
 * Declares two login calls, by authorization code or by user account, each with a login type and
 * each answering with an Observable of LoginReturnCode.
 */
package app.account;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

/**
 * The app's login calls.
 */
public interface LoginApi {
    Observable<LoginReturnCode> loginWithToken(String authorizationCode, int loginType);

    Observable<LoginReturnCode> login(String userAccount, int loginType);
}
