/*
 * Text span that sets a fixed letter spacing on the paint for both measuring and drawing, so
 * measured widths match drawn text.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    /**
     * Spacing in ems, the unit TextPaint.setLetterSpacing takes.
     */
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint p) {
        p.setLetterSpacing(this.letterSpacing);
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        p.setLetterSpacing(this.letterSpacing);
    }
}
