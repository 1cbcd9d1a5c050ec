/*
 * Scans the Layout.Alignment values once at class load and keeps the constants whose names are
 * ALIGN_LEFT and ALIGN_RIGHT.
 */
package app.core;

import android.text.Layout;

/** Resolves the ALIGN_LEFT and ALIGN_RIGHT layout alignments by name, falling back to ALIGN_NORMAL. */
public abstract class TextAlignments {
    public static final Layout.Alignment LEFT_ALIGNMENT;
    public static final Layout.Alignment RIGHT_ALIGNMENT;

    static {
        Layout.Alignment[] alignments = Layout.Alignment.values();
        // Both start as ALIGN_NORMAL, so if a name is missing from the enum that field keeps the
        // fallback rather than becoming null.
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        int count = alignments.length;
        Layout.Alignment right = left;

        for (int i = 0; i < count; ++i) {
            Layout.Alignment alignment = alignments[i];
            if (ObjectsUtil.equal(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (ObjectsUtil.equal(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }

        LEFT_ALIGNMENT = left;
        RIGHT_ALIGNMENT = right;
    }
}
