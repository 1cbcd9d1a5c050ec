/*
 * Answers WindowInsetsCompat inset queries by passing them to the wrapped platform WindowInsets,
 * translating compat type masks to platform bits on the way in. One constructor wraps platform
 * insets directly, and the other builds from another instance of this class.
 */
package app.core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import android.view.WindowInsets;

public final class InsetsCompatImpl extends InsetsImplBase {
    /**
     * Built from the platform's consumed insets with no view attached.
     */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toWindowInsetsCompat(PlatformInsets.consumed(), null);

    public InsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets platformInsets) {
        super(windowInsetsCompat, platformInsets);
    }

    public InsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, InsetsCompatImpl source) {
        super(windowInsetsCompat, source);
    }

    @Override
    public Insets getInsets(int type) {
        // Compat type masks are translated to platform bits before every query. The result is
        // converted back to Insets.
        return Insets.toCompatInsets(platformInsets.getInsets(InsetTypes.toPlatform(type)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int typeMask) {
        return Insets.toCompatInsets(platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(typeMask)));
    }

    @Override
    public boolean isVisible(int type) {
        // Visibility is read from the platform for the translated type bits.
        return platformInsets.isVisible(InsetTypes.toPlatform(type));
    }
}
