package app.account;

/**
 * A {@link LaunchRequest} whose target is set afterwards.
 */
public class StartRequest extends LaunchRequest {

    public static StartRequest create() {
        return new StartRequest();
    }
}
