package app.core

import android.content.Context
import java.io.File
import kotlinx.coroutines.launch

/** Lists the theme files of a section; the last loaded section and its names stay readable. */
class ThemeStore : CoroutineOwner {
    @JvmField var lastSection = -1
    @JvmField var lastThemes: List<String> = emptyList()

    override suspend fun invoke(arg: Any?): Any? {
        val request = arg as ThemeSectionRequest
        val dir = if (request.section == 0) userThemesDir(request.context) else File(request.context.filesDir, "community_themes")
        val names = dir.list()?.sorted() ?: emptyList()
        lastSection = request.section
        lastThemes = names
        return names
    }

    companion object {
        @JvmStatic
        fun userThemesDir(context: Context): File = File(context.filesDir, "themes")

        /** Runs runThemeSection for the screen in its scope. */
        @JvmStatic
        fun launchSection(screen: ThemesScreen, index: Int) {
            val source = CoroutineHost()
            source.appContext = screen.context.applicationContext
            screen.scope.launch { runThemeSection(screen, source, index) }
        }
    }
}

suspend fun CoroutineOwner.loadSection(context: Context): Any? =
    invoke(ThemeSectionRequest(context, 0))

suspend fun CoroutineOwner.loadSectionWith(context: Context): Any? =
    invoke(ThemeSectionRequest(context, 1))
