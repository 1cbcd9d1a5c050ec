package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class ColorSwatches {
    private ColorSwatches() {
    }

    /** Adds a row "■ label: #AARRGGBB" (the square drawn in the colour) and the optional detail; rows counts the rows added. */
    public static void addSwatch(PrefBuilder builder, IntCounter rows, int color, String label, String detail) {
        SpannableStringBuilder row = new SpannableStringBuilder("\u25A0 ");
        row.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        row.append(label).append(": ").append(String.format("#%08X", color));
        if (detail != null) {
            row.append(" (").append(detail).append(')');
        }
        PrefBuilder.addText(builder, row, false, 14);
        rows.value++;
    }
}
