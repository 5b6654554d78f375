package app.account;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * A piece of text with its styles, as a spanned CharSequence.
 */
public interface StyledText {
    CharSequence toCharSequence();

    /** The text with one more span over all of it. */
    static CharSequence withSpan(StyledText text, Object span) {
        SpannableString spannable = new SpannableString(text.toCharSequence());
        spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
