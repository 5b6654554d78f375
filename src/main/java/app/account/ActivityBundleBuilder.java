package app.account;

/**
 * A {@link LaunchRequest} that is set up field by field.
 */
public class ActivityBundleBuilder extends LaunchRequest {
}
