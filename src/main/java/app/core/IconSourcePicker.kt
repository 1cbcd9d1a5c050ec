package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.UserManager
import android.preference.PreferenceManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.ThemeManager
import kotlinx.coroutines.launch

/**
 * The item options' "Edit icon": the icon-source picker (Anycons styles and icon shapes) on the
 * launcher's own icon preferences, so a picked shape reshapes the home icons; the picked style is
 * stored as the app's custom icon, which the home list draws over the app's own icon in the style's colour.
 */
object IconSourcePicker {
    private val noIcons = IconSet { emptyList() }

    @JvmStatic
    fun loader(context: Context): IconLoader {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val styles = object : IconPacks {
            override suspend fun variants() = AnyconsConfig.AnyconsVariant.entries.toList()
        }
        return IconLoader(OptionSheetHostImpl(context), ThemeManager(), object : PackageStore {}, object : AppStore {}, styles,
            IconSettingsImpl(prefs), IconFactoryProviderImpl(), IconSizesImpl(context), IconSlots(IconPreferencesImpl(prefs)), ExternalIcons { noIcons })
    }

    @JvmStatic
    fun show(activity: ComponentActivity, loader: IconLoader, app: AppItem) {
        activity.lifecycleScope.launch {
            val choice = loader.resolveIconState(IconSourceChoice(GargoyleSource(noIcons))) ?: return@launch
            val request = app.request ?: return@launch
            // The style picked (none: the app's own icon), made under the launcher's icon pack ('' for none).
            val style = (choice.source.variant as? AnyconsConfig.AnyconsVariant)?.serialized ?: ""
            val pack = PreferenceManager.getDefaultSharedPreferences(activity).getString(PickerContext.KEY_ICON_PACK, null) ?: ""
            val serial = activity.getSystemService(UserManager::class.java).getSerialNumberForUser(request.user)
            AppTable(Database.get(activity)).setCustomIcon(AppKey(request.componentName, serial), style, pack)
            OptionsRepository.INSTANCE.changed()
        }
    }

    /** The custom icon of the App row [appId] in [shape], the picked style drawn over the app's [own] icon; null when it has none. */
    @JvmStatic
    suspend fun customIcon(context: Context, appId: Int, shape: IconShape, own: Drawable?): Drawable? {
        val style = Database.get(context).openHelper.readableDatabase.query(
            "SELECT CustomIcon.source_ippn FROM App JOIN CustomIcon ON CustomIcon.id = App.custom_icon_id WHERE App.id = ?", arrayOf<Any>(appId)
        ).use { if (it.moveToFirst()) it.getString(0) else null }
        val variant = AnyconsConfig.AnyconsVariant.entries.firstOrNull { it.serialized == style } ?: return null
        val repository = IconRepositoryImpl(context)
        return repository.loadIcon(repository.createRequest(StyleConfig(variant), shape), 0) { own }
    }

    /** A picked style as the icon repository's config. */
    private data class StyleConfig(val variant: AnyconsConfig.AnyconsVariant) : IconPackConfig()
}
