package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.SystemUiController;
import dralalio.launcher.theming.ThemeSettings;

import java.util.ArrayList;
import java.util.List;

/** The rows of the settings list that open a sheet: global settings and haptics. */
public final class SettingsSheets {
    private SettingsSheets() {
    }

    public static List<Preference> rows(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<Preference> rows = new ArrayList<>();
        rows.add(row(context, "global_settings", R.string.pref_global_settings, R.drawable.ic_ip_act_settings, (item, event) ->
                SheetBuilder.present(context, new ActionDispatcher2(0, new GlobalSettingsController(context, prefs, ThemeSettings.read(prefs), new SystemUiController(true)))) != null));
        rows.add(row(context, "haptics", R.string.pref_haptics, R.drawable.ic_ip_act_sliders, (item, event) ->
                SheetBuilder.present(context, new ActionDispatcher2(1, context.getSystemService(Vibrator.class))) != null));
        return rows;
    }

    private static Preference row(Context context, String key, int titleRes, int iconRes, ClickAction action) {
        PreferenceItem item = new PreferenceItem(key);
        item.titleRes = titleRes;
        item.iconRes = iconRes;
        item.clickAction = action;
        return item.build(context);
    }
}
