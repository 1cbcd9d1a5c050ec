package dralalio.launcher.theming

/** A launcher theme's icon settings: icon theme (0 light, 1 dark) and icon background colour. */
data class LauncherTheme(val iconTheme: Int = 0, val iconColors: Int = 0xFF2E7DD7.toInt())
