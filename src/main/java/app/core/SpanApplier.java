/*
 * Appends a single placeholder character and attaches the given span to it.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class SpanApplier {
    private SpanApplier() {
    }

    /** Appends one placeholder char drawn by the span. */
    public static SpannableStringBuilder apply(SpannableStringBuilder builder, Object span) {
        // The start position is taken before appending, so the span covers exactly the one new
        // character.
        int start = builder.length();
        builder.append('?');
        // Under INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span and text at the end
        // stays outside it.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
