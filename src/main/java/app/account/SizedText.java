package app.account;

import android.text.SpannableString;
import android.text.Spanned;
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
        SpannableString spannable = new SpannableString(text.toCharSequence());
        spannable.setSpan(new AbsoluteSizeSpan(size, true), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
