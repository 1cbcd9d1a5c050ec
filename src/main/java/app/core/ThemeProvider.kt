/*
 * iconTheme reads the current theme's icon theme and requires the provider to be a ThemeManager,
 * or the cast throws.
 */
package app.core

import dralalio.launcher.theming.ThemeManager

/** Gives the current theme. */
interface ThemeProvider {
    companion object {
        fun iconTheme(provider: ThemeProvider): Int = (provider as ThemeManager).currentTheme().iconTheme
    }
}
