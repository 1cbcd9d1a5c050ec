/*
 * get casts any object to this interface and returns its theme.
 */
package app.core;

/** Holds the current theme. */
public interface ThemeProviderHolder {
    Object getTheme();

    static Object get(Object provider) {
        return ((ThemeProviderHolder) provider).getTheme();
    }
}
