/*
 * Renders the wrapped StyledText first, then sets one AbsoluteSizeSpan from its first to its last
 * character, so wrappers can nest and each adds its own span.
 */
package app.account;

import android.text.style.AbsoluteSizeSpan;

/**
 * Text in a size, in density-independent pixels.
 */
public final class SizedText implements StyledText {
    private final StyledText text;
    private final int size;

    public SizedText(StyledText text, int size) {
        this.text = text;
        this.size = size;
    }

    @Override
    public CharSequence toCharSequence() {
        return StyledText.withSpan(text, new AbsoluteSizeSpan(size, true));
    }
}
