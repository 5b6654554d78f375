package app.account;

import android.text.SpannableString;
import android.text.Spanned;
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
        SpannableString spannable = new SpannableString(text.toCharSequence());
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
