package app.account;

/**
 * One row of the shop introduction: the shop's name, a text or a picture URL.
 */
public final class IntroItem {
    public static final int TITLE = 0;
    public static final int TEXT = 1;
    public static final int IMAGE = 2;

    public final int kind;
    public final String value;

    public IntroItem(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
