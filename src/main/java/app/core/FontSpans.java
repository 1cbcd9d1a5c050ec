/*
 * Builds a span that sets text in the system monospace family.
 */
package app.core;

import android.text.style.TypefaceSpan;

public final class FontSpans {
    private FontSpans() {
    }

    public static TypefaceSpan monospaceSpan() {
        return new TypefaceSpan("monospace");
    }
}
