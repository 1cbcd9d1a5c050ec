package app.core

import android.content.Context
import android.preference.PreferenceManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.theming.ThemeManager
import kotlinx.coroutines.launch

/**
 * The item options' "Edit icon": the icon-source picker (Anycons styles and icon shapes) on the
 * launcher's own icon preferences, so a picked shape reshapes the home icons.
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
    fun show(activity: ComponentActivity, loader: IconLoader) {
        activity.lifecycleScope.launch { loader.resolveIconState(IconSourceChoice(GargoyleSource(noIcons))) }
    }
}
