/*
 * Pairs a widget container's background colour drawable with a theme state whose mode is LIGHT or
 * DARK; each field is set once, in the constructors.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;

/** A widget's container colours, following the theme's light or dark mode. */
public final class WidgetContainerStyle {
    public final ColorDrawable backgroundDrawable;
    public final ThemeState themeState;

    public WidgetContainerStyle(ColorDrawable backgroundDrawable, ThemeState themeState) {
        this.backgroundDrawable = backgroundDrawable;
        this.themeState = themeState;
    }

    public static final class ThemeState {
        public final Mode mode;

        public ThemeState(Mode mode) {
            this.mode = mode;
        }
    }

    public enum Mode {
        LIGHT,
        DARK
    }
}
