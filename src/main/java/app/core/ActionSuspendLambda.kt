package app.core

/**
 * Loads a section through [ThemesScreen.themeStore]; [index] picks which of the two loaders runs.
 */
internal suspend fun runThemeSection(owner: ThemesScreen, source: CoroutineHost, index: Int) {
    val store = owner.themeStore
    val appContext = source.appContext
    // Index 0 runs loadSection; every other value runs loadSectionWith.
    if (index == 0) {
        store.loadSection(appContext)
    } else {
        store.loadSectionWith(appContext)
    }
}
