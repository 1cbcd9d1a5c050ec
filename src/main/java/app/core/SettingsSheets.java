package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.SystemUiController;
import dralalio.launcher.text.FontChooser;
import dralalio.launcher.text.FontPreferences;
import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings rows that open a sheet: global settings and haptics in the list; app icons, icon
 * shape, theme colour and font on the Themes screen; the notifications fix and app-usage data on the Advanced screen.
 */
public final class SettingsSheets {
    public static final String KEY_THEME_COLOR = "dralalio.launcher.key.THEME_COLOR";

    private SettingsSheets() {
    }

    /** The rows for the settings list (screen null) or the screen of the given key. */
    public static List<Preference> rows(Context context, String screen) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<Preference> rows = new ArrayList<>();
        if ("screen_themes".equals(screen)) {
            rows.add(row(context, "app_icons", R.string.app_icons, R.drawable.ic_ip_act_category, (item, event) -> {
                new IconPackPage(context).show();
                return true;
            }));
            rows.add(row(context, "icon_shape", R.string.icon_shape, R.drawable.ic_ip_act_squircle, (item, event) -> {
                IconProvider icons = new IconProvider(context);
                icons.activeIconPack = prefs.getString(PickerContext.KEY_ICON_PACK, null);
                return SheetBuilder.present(context, new ActionDispatcher2(8, new IconShapePicker(icons, new ShapePreferences(prefs)))) != null;
            }));
            rows.add(row(context, "theme_color", R.string.pref_theme_color, R.drawable.ic_ip_act_brush, (item, event) -> themeColor(context, prefs)));
            rows.add(row(context, "font", R.string.pref_font, R.drawable.ic_ip_act_alphabet, (item, event) -> {
                File[] files = new File(context.getFilesDir(), "fonts").listFiles();
                FontChooser chooser = new FontChooser(context, new FontPreferences(prefs, new RemoteFontCache(context.getCacheDir())), new WallpaperColorModeFormatter(context, new ThemeController()));
                return SheetBuilder.present(context, new DialogSuspendLambda(chooser, files == null ? new ArrayList<>() : Arrays.asList(files), new WallpaperColorPrefs(prefs), 10)) != null;
            }));
            return rows;
        } else if ("screen_advanced".equals(screen)) {
            rows.add(row(context, "notifications_broken", R.string.pref_notifications_broken, R.drawable.ic_ip_act_alert, (item, event) ->
                    SheetBuilder.present(context, new ActionDispatcher(19, new DeviceSettings(), context)) != null));
            rows.add(row(context, "app_usage_data", R.string.pref_app_usage_data, R.drawable.ic_ip_act_hourglass, (item, event) -> {
                Object usage = new BackgroundTask(new UsageStatsReport(kotlin.LazyKt.lazyOf(new UsageSettingsHolder(new UsageSettings()))), null, 12).invokeSuspend(kotlin.Unit.INSTANCE);
                return SheetBuilder.present(context, new ActionDispatcher(18, new SupportHolder(SupportHolder.ADDRESS), (String) usage)) != null;
            }));
            return rows;
        } else if (screen != null) {
            return rows;
        }
        rows.add(row(context, "global_settings", R.string.pref_global_settings, R.drawable.ic_ip_act_settings, (item, event) ->
                SheetBuilder.present(context, new ActionDispatcher2(0, new GlobalSettingsController(context, prefs, ThemeSettings.fromPreferences(context), new SystemUiController(true)))) != null));
        rows.add(row(context, "haptics", R.string.pref_haptics, R.drawable.ic_ip_act_sliders, (item, event) ->
                SheetBuilder.present(context, new ActionDispatcher2(1, context.getSystemService(Vibrator.class))) != null));
        rows.add(row(context, "show_battery", R.string.pref_show_battery, R.drawable.ic_ip_act_flash, (item, event) -> {
            GlanceSettings glance = new GlanceSettings(prefs, () -> new PermissionState(true), null);
            return DialogBuilder.present(context, new DialogAction(glance, glance.isBatteryShown(), 6)) != null;
        }));
        rows.add(row(context, "lock_screen_implementation", R.string.pref_lock_screen_implementation, R.drawable.ic_ip_act_lock, (item, event) ->
                DialogBuilder.present(context, new DialogAction(new LockScreenAccess(context, new ComponentName(context, context.getPackageName() + ".LockScreenService")), true, 2)) != null));
        rows.add(row(context, "nearby_devices", R.string.app_options_music, R.drawable.ic_ip_cat_music, (item, event) ->
                DialogBuilder.present(context, new DialogAction(new NearbyDevicesFeature((Activity) context), false, 3)) != null));
        rows.add(row(context, "notification_badges", R.string.pref_notification_badges, R.drawable.ic_ip_act_circle, (item, event) -> {
            DialogBuilder badges = new DialogBuilder(new DialogParams(), context, null);
            badges.setTitle(context.getText(R.string.pref_notification_badges));
            DialogBuilder.setMessage(badges, context.getText(R.string.notification_badges_dialog_message), 6);
            DialogBuilder.setPositive(badges, context.getText(R.string.button_change_settings), null, false, false, null, new ButtonAction(new BadgePrompt(new BadgeDialog(context)), null, 13), 62);
            return badges.show() != null;
        }));
        return rows;
    }

    /** The theme colour grid; the picked colour is stored when it closes (0 for the automatic one). */
    private static boolean themeColor(Context context, SharedPreferences prefs) {
        WallpaperColorPalette palette = new WallpaperPaletteLoader(context).loadCachedPalette();
        PrefBuilder pref = new PrefBuilder(context);
        new ThemeColorBlock(prefs.getInt(KEY_THEME_COLOR, 0), 3, palette != null ? palette : new WallpaperColorPalette(0xFF000000, null, null), new ContextHolder(context), new IconResource(R.drawable.ic_ip_act_done)).invoke(pref);
        ColorGridCallback grid = (ColorGridCallback) pref.layoutBinder;
        View content = LayoutInflater.from(context).inflate(pref.layoutRes, null);
        grid.invoke(content);
        new AlertDialog.Builder(context).setTitle(pref.title).setView(content)
                .setOnDismissListener(dialog -> prefs.edit().putInt(KEY_THEME_COLOR, grid.selected.value == grid.defaultColor ? 0 : grid.selected.value).apply())
                .show();
        return true;
    }

    private static Preference row(Context context, String key, int titleRes, int iconRes, ClickAction action) {
        PreferenceItem item = new PreferenceItem(key);
        item.titleRes = titleRes;
        item.iconRes = iconRes;
        item.clickAction = action;
        return item.build(context);
    }
}
