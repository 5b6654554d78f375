/*
 * Wraps a string as StyledText and returns it unchanged as its character sequence.
 */
package app.account;

/**
 * Plain text.
 */
public final class TextContent implements StyledText {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    @Override
    public CharSequence toCharSequence() {
        return text;
    }
}
