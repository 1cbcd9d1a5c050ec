package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Building styled text. */
public final class SpanBuilders {
    private SpanBuilders() {
    }

    /** Appends one placeholder character carrying the span, such as an image. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span) {
        int start = builder.length();
        builder.append('\u00a0');
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
