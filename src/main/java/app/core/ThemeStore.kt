package app.core

import android.app.AlertDialog
import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.theming.sharing.SharedTheme
import java.io.File
import kotlinx.coroutines.launch

/** Lists the theme files of a section; the last loaded section and its names stay readable. */
class ThemeStore : CoroutineOwner {
    @JvmField var lastSection = -1
    @JvmField var lastThemes: List<String> = emptyList()

    override suspend fun invoke(arg: Any?): Any? {
        val request = arg as ThemeSectionRequest
        val names = sectionDir(request.context, request.section).list()?.sorted() ?: emptyList()
        lastSection = request.section
        lastThemes = names
        return names
    }

    companion object {
        @JvmStatic
        fun userThemesDir(context: Context): File = File(context.filesDir, "themes")

        fun sectionDir(context: Context, section: Int): File =
            if (section == 0) userThemesDir(context) else File(context.filesDir, "community_themes")

        /** Runs runThemeSection for the screen in its scope, then lists the loaded themes. */
        @JvmStatic
        fun launchSection(screen: ThemesScreen, index: Int) {
            val source = CoroutineHost()
            source.appContext = screen.context.applicationContext
            screen.scope.launch {
                runThemeSection(screen, source, index)
                showThemes(screen.context, screen.themeStore as ThemeStore)
            }
        }

        /** Lists the last loaded section's themes; the one picked becomes the launcher's theme. */
        @JvmStatic
        fun showThemes(context: Context, store: ThemeStore) {
            val names = store.lastThemes.toTypedArray()
            val dir = sectionDir(context, store.lastSection)
            AlertDialog.Builder(context)
                .setTitle(if (store.lastSection == 0) R.string.pref_user_themes_title else R.string.pref_community_themes_title)
                .setItems(names) { _, which ->
                    try {
                        SharedTheme.fromJson(File(dir, names[which]).readText()).apply(context)
                    } catch (e: Exception) {
                        ActivityAndErrorUtils.showErrorToast(e, context)
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}

suspend fun CoroutineOwner.loadSection(context: Context): Any? =
    invoke(ThemeSectionRequest(context, 0))

suspend fun CoroutineOwner.loadSectionWith(context: Context): Any? =
    invoke(ThemeSectionRequest(context, 1))
