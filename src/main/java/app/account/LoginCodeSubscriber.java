package app.account;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginCodeSubscriber extends BaseSubscriber {
    private AccountPresenter presenter;

    LoginCodeSubscriber(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onNext(Object value) {
        LoginReturnCode code = (LoginReturnCode) value;
        AccountPresenter.handleRegisterResult(presenter, code);
    }

    /**
     * Hides loading after an error so the spinner does not stay up. Successful results go to
     * handleRegisterResult.
     */
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.hideLoading();
    }
}
