/*
 * Appends a single newline to a spannable builder and returns that same builder for chaining.
 */
package app.core;

import android.text.SpannableStringBuilder;

public final class TextBreaks {
    private TextBreaks() {
    }

    public static SpannableStringBuilder appendLineBreak(SpannableStringBuilder text) {
        return text.append('\n');
    }
}
