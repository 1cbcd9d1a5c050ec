package app.core;

/** One of the parts the app registers for injection; it is made by its definition. */
public final class ThemeController {
    /** Whether the theme draws dark text (on a light wallpaper). */
    public boolean darkText;
}
