package app.core;

import android.content.SharedPreferences;
import android.view.View;

/** What the icon pack picker reads and writes: icon settings, icons and the stored choices. */
public final class PickerContext {
    public static final String KEY_ICON_PACK = "dralalio.launcher.key.ICON_PACK";
    public static final String KEY_AUTOMATIC_ICONS = "dralalio.launcher.key.AUTOMATIC_ICONS";
    public final Object preferenceSource;
    public final IconResolver iconResolver;
    public final SharedPreferences sharedPrefs;

    public PickerContext(Object preferenceSource, IconResolver iconResolver, SharedPreferences sharedPrefs) {
        this.preferenceSource = preferenceSource;
        this.iconResolver = iconResolver;
        this.sharedPrefs = sharedPrefs;
    }

    /** Adds the pack as an option (the factory's customisation is not offered here), selected when it is the stored pack; picking it stores it. */
    public static void addIconPack(ActionScreen screen, IconPackFactory factory, PickerContext launcher, IconPackInfo pack) {
        boolean selected = pack.getPackageName().equals(launcher.sharedPrefs.getString(KEY_ICON_PACK, null));
        View.OnClickListener pick = view -> launcher.sharedPrefs.edit().putString(KEY_ICON_PACK, pack.getPackageName()).apply();
        ActionScreen.addOption(screen, pack, pack.getLabel(), null, pick, null, null, selected, true, null, null, 0);
    }
}
