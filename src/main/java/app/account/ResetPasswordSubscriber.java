/*
 * Takes the LoginReturnCode of a reset request and hides the loading first. When the code equals
 * "API3161" it shows the reset result with the presenter's resetRequested and pending flags;
 * otherwise it shows the server's message. An error also hides the loading.
 */
package app.account;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Shows the answer to a password reset asked for on the login screen.
 */
final class ResetPasswordSubscriber extends BaseSubscriber {
    private final ResetPasswordPresenter presenter;

    ResetPasswordSubscriber(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object answer) {
        LoginReturnCode code = (LoginReturnCode) answer;
        presenter.view.hideLoading();
        if ("API3161".equals(code.ReturnCode)) {
            presenter.view.showResetResult(presenter.resetRequested, presenter.pending);
        } else {
            presenter.view.showMessage(code.Message);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.hideLoading();
    }
}
