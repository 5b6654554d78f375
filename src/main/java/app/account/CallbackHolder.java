package app.account;

/**
 * Holds the screen that hears the results of promotion requests, and hands each result to it.
 */
public final class CallbackHolder {

    /** Hears requests that did not go through. */
    public interface ResultCallback {
        void onRequestFailed(ApiResult result);

        void onRequestRejected(ApiResult result);
    }

    public static ResultCallback callback;

    /** Hands a result to the callback: a rejected or a failed one; a successful one needs nothing. */
    public static void deliver(ApiResult result) {
        if (callback == null || result.Success) {
            return;
        }
        if (result.Rejected) {
            callback.onRequestRejected(result);
        } else {
            callback.onRequestFailed(result);
        }
    }
}
