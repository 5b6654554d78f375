package app.account;

/**
 * The link of a fan-page attachment was chosen.
 */
public final class FBChildUrlEvent {
    public final String url;

    public FBChildUrlEvent(String url) {
        this.url = url;
    }
}
