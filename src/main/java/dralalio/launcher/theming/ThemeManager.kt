/*
 * Keeps a single LauncherTheme, the default one until apply replaces it; currentTheme returns the
 * last one applied.
 */
package dralalio.launcher.theming

import app.core.ThemeProvider

/** Holds the launcher's current theme. */
class ThemeManager(private var theme: LauncherTheme = LauncherTheme()) : ThemeProvider {
    fun currentTheme(): LauncherTheme = theme

    fun apply(theme: LauncherTheme) {
        this.theme = theme
    }
}
