package app.account;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Hands the answer to a password reset by account to the presenter; an error hides the loading.
 */
final class ResetPasswordObserver extends BaseSubscriber {
    private final AccountPresenter presenter;

    ResetPasswordObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object answer) {
        AccountPresenter.handleResetResult(presenter, (LoginReturnCode) answer);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.hideLoading();
    }
}
