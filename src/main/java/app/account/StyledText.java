package app.account;

/**
 * A piece of text with its styles, as a spanned CharSequence.
 */
public interface StyledText {
    CharSequence toCharSequence();
}
