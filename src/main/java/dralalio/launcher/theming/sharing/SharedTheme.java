/*
 * Converts the launcher's theme between its stored preferences and a JSON theme file. current
 * reads the preferences into a SharedTheme, toJson writes one out, fromJson reads a file back, and
 * apply writes one into the preferences and restyles the screen. The text colour is derived from
 * the dark mode when reading the preferences and is written only to JSON.
 */
package dralalio.launcher.theming.sharing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.IconShape;
import app.core.IndexedFunction;
import app.core.PickerContext;
import app.core.ShapePreferences;
import app.core.TextColor;

import dralalio.launcher.theming.ThemeSettings;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * A shared theme, as theme files hold it in JSON: the icon pack (an installed one; none means the
 * system icons), the icon shape, the text colour and the predefined theme. ServiceFactory reads
 * its Companion.
 */
public final class SharedTheme {
    public static final Companion Companion = new Companion();
    /**
     * Size percentage stored with an external icon pack; current reads 100 when it was never
     * stored.
     */
    private static final String KEY_ICON_SIZE = "dralalio.launcher.key.ICON_SIZE_PERCENTAGE";
    public final SharedTheme$IconPack$External iconPack;
    public final IconShape shape;
    public final TextColor textColor;
    public final String theme;

    public SharedTheme(SharedTheme$IconPack$External iconPack, IconShape shape, TextColor textColor, String theme) {
        this.iconPack = iconPack;
        this.shape = shape;
        this.textColor = textColor;
        this.theme = theme;
    }

    /** The launcher's current theme, as its preferences hold it. */
    public static SharedTheme current(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        IconShape shape = new ShapePreferences(prefs).getShape();
        // With no pack stored the theme carries no external pack, which a theme file reads as the
        // system icons.
        String pack = prefs.getString(PickerContext.KEY_ICON_PACK, null);
        SharedTheme$IconPack$External iconPack = null;
        if (pack != null) {
            String name = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                // The pack's user-visible label, looked up by package name with flags 0.
                name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(pack, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // A pack no longer installed keeps only its package name.
            }
            iconPack = new SharedTheme$IconPack$External(pack, name, prefs.getInt(KEY_ICON_SIZE, 100), shape);
        }
        // DARK only for darkMode 1, the light look (the first entry of predefined_themes); the
        // dark, black, default and system-and-wallpaper looks all give LIGHT.
        TextColor textColor = ThemeSettings.fromPreferences(context).darkMode == 1 ? TextColor.DARK : TextColor.LIGHT;
        // The predefined theme is copied as the raw stored string, null when none is picked.
        return new SharedTheme(iconPack, shape, textColor, prefs.getString(IndexedFunction.KEY_THEME, null));
    }

    public final String toJson() {
        Json json = Json.Default;
        // LinkedHashMap keeps insertion order, so the fields always come out as icon_pack, shape,
        // text_color, theme, with icon_pack and theme left out when null.
        Map<String, JsonElement> fields = new LinkedHashMap<>();
        if (this.iconPack != null) {
            fields.put("icon_pack", json.encodeToJsonElement(SharedTheme$IconPack$External.$serializer.INSTANCE, this.iconPack));
        }
        fields.put("shape", json.encodeToJsonElement(IconShape.Companion.serializer(), this.shape));
        fields.put("text_color", json.encodeToJsonElement(TextColor.Companion.serializer(), this.textColor));
        if (this.theme != null) {
            fields.put("theme", JsonElementKt.JsonPrimitive(this.theme));
        }
        return new JsonObject(fields).toString();
    }

    /** Reads a theme file; what it leaves out takes the defaults (system icons, default shape, no predefined theme). */
    public static SharedTheme fromJson(String text) {
        Json json = Json.Default;
        // Throws if the text is not JSON or its top level is not an object; keys other than these
        // four are never read.
        JsonObject fields = JsonElementKt.getJsonObject(json.parseToJsonElement(text));
        JsonElement iconPack = fields.get("icon_pack");
        JsonElement shape = fields.get("shape");
        JsonElement textColor = fields.get("text_color");
        JsonElement theme = fields.get("theme");
        // A missing field takes its default, so toJson's output reads back the same: a null icon
        // pack or theme is left out and comes back null.
        return new SharedTheme(
                iconPack == null ? null : (SharedTheme$IconPack$External) json.decodeFromJsonElement(SharedTheme$IconPack$External.$serializer.INSTANCE, iconPack),
                shape == null ? IconShape.defaultShape() : (IconShape) json.decodeFromJsonElement(IconShape.Companion.serializer(), shape),
                textColor == null ? TextColor.LIGHT : (TextColor) json.decodeFromJsonElement(TextColor.Companion.serializer(), textColor),
                theme == null ? null : JsonElementKt.getJsonPrimitive(theme).getContent());
    }

    /** Makes this the launcher's theme: its icon pack, shape and predefined theme are stored and the activity takes its look. */
    public final void apply(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // The pack's size percentage is stored with it; with no pack only the pack key is removed.
        if (this.iconPack != null) {
            editor.putString(PickerContext.KEY_ICON_PACK, this.iconPack.packageName).putInt(KEY_ICON_SIZE, this.iconPack.iconSizePercent);
        } else {
            editor.remove(PickerContext.KEY_ICON_PACK);
        }
        if (this.theme != null) {
            editor.putString(IndexedFunction.KEY_THEME, this.theme);
        } else {
            editor.remove(IndexedFunction.KEY_THEME);
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // ShapePreferences and ThemeSettings reads below already see these values.
        editor.apply();
        new ShapePreferences(prefs).setShape(this.shape);
        // The context must be an AppCompatActivity or this cast throws ClassCastException; the
        // screen's night mode and window background then follow the newly stored theme.
        ThemeSettings.fromPreferences(context).apply((AppCompatActivity) context);
    }

    public static final class Companion {
    }
}
