/*
 * Wraps another StyledText and, when turned into a char sequence, adds a foreground colour span of
 * the given colour through StyledText.withSpan.
 */
package app.account;

import android.text.style.ForegroundColorSpan;

/**
 * Text in a colour.
 */
public final class ColorStyle implements StyledText {
    private final StyledText text;
    private final int color;

    public ColorStyle(StyledText text, int color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public CharSequence toCharSequence() {
        return StyledText.withSpan(text, new ForegroundColorSpan(color));
    }
}
