/*
 * LabelFormatter for a Material slider; kind and owner are kept but not read when formatting.
 */
package app.core;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * Shows a slider position in milliseconds as minutes and seconds, e.g. 1:05.
 */
public final class SliderLabelFormatter implements LabelFormatter {
    public final int kind;
    public final Object owner;

    public SliderLabelFormatter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String getFormattedValue(float value) {
        // The cast drops the fraction before dividing, so 600500 gives 600 seconds, shown as
        // 10:00.
        long seconds = ((long) value) / 1000L;
        // Locale.ROOT keeps the digits ASCII in every device locale.
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
    }
}
