/*
 * Three theme locals with defaults: a new FontResolver, a ScreenDensity built from 1.0 and 1.0,
 * and left-to-right text direction.
 */
package app.core;

public final class UiLocals {
    public static final ThemeLocal fontResolver = new ThemeLocal("fontResolver", new FontResolver());
    public static final ThemeLocal density = new ThemeLocal("density", new ScreenDensity(1.0f, 1.0f));
    public static final ThemeLocal textDirection = new ThemeLocal("textDirection", TextDirection.Ltr);
}
