/*
 * Theme local named typeScale whose default pairs a 16 bold primary with a 14 regular secondary
 * style.
 */
package app.core;

import android.graphics.Typeface;

public final class TypeScaleLocal {
    public static final ThemeLocal key = new ThemeLocal("typeScale", new TypeScale(new TextStyle(16.0f, Typeface.DEFAULT_BOLD), new TextStyle(14.0f, Typeface.DEFAULT)));
}
