package app.account;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginCodeSubscriber extends BaseSubscriber {
    private AccountPresenter presenter;

    LoginCodeSubscriber(AccountPresenter accountpresenter) {
        this.presenter = accountpresenter;
    }

    public final void onNext(Object obj) {
        LoginReturnCode loginreturncode = (LoginReturnCode) obj;
        AccountPresenter.handleRegisterResult(presenter, loginreturncode);
    }

    /**
     * Hides loading after an error so the spinner does not stay up. Successful results go to
     * handleLoginReturnCode.
     */
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.hideLoading();
    }
}
