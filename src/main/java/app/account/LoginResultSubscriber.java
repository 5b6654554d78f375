package app.account;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginResultSubscriber extends BaseSubscriber {
    private ResetPasswordPresenter presenter;

    LoginResultSubscriber(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null result changes nothing, so the loading indicator stays up.
     */
    public final void onNext(Object value) {
        LoginReturnCode code = (LoginReturnCode) value;
        if (code != null) {
            presenter.view.hideLoading();
            // API3041 and API3042 both show the reset result with the presenter's two flags.
            // API3049 shows the server message, and API3043 (a wrong password) reports the failed
            // attempt with its count. Any other code only hides loading.
            if ("API3041".equals(code.ReturnCode))
                presenter.view.showResetResult(presenter.resetRequested, presenter.pending);
            else
                if ("API3042".equals(code.ReturnCode))
                    presenter.view.showResetResult(presenter.resetRequested, presenter.pending);
                else
                    if ("API3049".equals(code.ReturnCode))
                        presenter.view.showMessage(code.Message);
                    else
                        if ("API3043".equals(code.ReturnCode))
                            presenter.onAttemptFailed(code.FailCount, code.Message);
        }
    }
}
