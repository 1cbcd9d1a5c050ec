package app.core

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import dralalio.launcher.R
import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.themes.ThemesActivity
import java.io.File
import kotlinx.coroutines.launch

/** Lists the user's theme files; the last loaded names stay readable. */
class ThemeStore : CoroutineOwner {
    @JvmField var lastThemes: List<String> = emptyList()

    override suspend fun invoke(arg: Any?): Any? = load((arg as ThemeSectionRequest).context)

    fun load(context: Context): List<String> {
        lastThemes = userThemesDir(context).list()?.sorted() ?: emptyList()
        return lastThemes
    }

    companion object {
        @JvmStatic
        fun userThemesDir(context: Context): File = File(context.filesDir, "themes")

        /** Saves the theme as a new file of Your themes, numbered after the existing ones. */
        @JvmStatic
        fun save(context: Context, theme: SharedTheme): File {
            val dir = userThemesDir(context)
            dir.mkdirs()
            val file = File(dir, "theme_" + ((dir.list()?.size ?: 0) + 1) + ".json")
            file.writeText(theme.toJson())
            return file
        }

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

        /** Lists the last loaded themes; the one picked becomes the launcher's theme. */
        @JvmStatic
        fun showThemes(context: Context, store: ThemeStore) {
            val names = store.lastThemes.toTypedArray()
            AlertDialog.Builder(context)
                .setTitle(R.string.pref_user_themes_title)
                .setItems(names) { _, which ->
                    try {
                        val theme = SharedTheme.fromJson(File(userThemesDir(context), names[which]).readText())
                        theme.apply(context)
                        // On the themes screen, a theme whose icon pack isn't installed offers to get it.
                        val pack = theme.iconPack
                        if (pack != null && context is ThemesActivity && runCatching { context.packageManager.getApplicationInfo(pack.packageName, 0) }.isFailure) {
                            val name = pack.name ?: pack.packageName
                            DialogBuilder.present(context, DialogSuspendLambda(context, name, InstalledIconPack(pack.packageName, name), 26))
                        }
                    } catch (e: Exception) {
                        ActivityAndErrorUtils.showErrorToast(e, context)
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /** The community themes sheet: browse, share the current theme, import a theme file, help. */
        @JvmStatic
        fun showCommunity(activity: ComponentActivity) {
            val share = Runnable {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, SharedTheme.current(activity).toJson())
                ActivityAndErrorUtils.startActivitySafely(Intent.createChooser(send, activity.getText(R.string.community_themes_dialog_share_title)), activity, null)
            }
            val pick = Runnable {
                val open = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                ActivityAndErrorUtils.pickDocument(activity, open) { importTheme(activity, it) }
            }
            SheetBuilder.present(activity, LambdaAdapter(13, CommunityThemesDialogAction(share, pick)))
        }

        /** Adds the theme file (a .nlt) to Your themes and lists them. */
        @JvmStatic
        fun importTheme(context: Context, uri: Uri) {
            try {
                val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
                save(context, SharedTheme.fromJson(text))
                val store = ThemeStore()
                store.load(context)
                showThemes(context, store)
            } catch (e: Exception) {
                ActivityAndErrorUtils.showErrorToast(e, context)
            }
        }
    }
}

suspend fun CoroutineOwner.loadSection(context: Context): Any? =
    invoke(ThemeSectionRequest(context))

/** runThemeSection's other loader; it lists Your themes too. */
suspend fun CoroutineOwner.loadSectionWith(context: Context): Any? =
    invoke(ThemeSectionRequest(context))
