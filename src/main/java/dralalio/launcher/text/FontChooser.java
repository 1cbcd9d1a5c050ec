package dralalio.launcher.text;

import android.content.Context;
import app.core.DialogBuilder;
import app.core.FontOption;
import app.core.FontTypeface;
import app.core.SheetBuilder;
import app.core.WallpaperColorModeFormatter;
import java.io.File;

/** Builds the rows of the font chooser sheet and opens its follow-up dialogs. */
public final class FontChooser {
    public final Context host;
    public final ContextHolder contextHolder;
    public final FontPreferences preferences;
    public final WallpaperColorModeFormatter colorModeFormatter;
    public File selectedFile;

    public FontChooser(Context host, FontPreferences preferences, WallpaperColorModeFormatter colorModeFormatter) {
        this.host = host;
        this.contextHolder = new ContextHolder(host);
        this.preferences = preferences;
        this.colorModeFormatter = colorModeFormatter;
    }

    /** One font row: its name, an optional description and the typeface it is previewed in. */
    public static void addFontItem(FontChooser chooser, SheetBuilder sheet, FontOption option, CharSequence name,
            CharSequence description, FontTypeface preview, Object onClick, boolean locked, int mask) {
        SheetBuilder.addOption(sheet, option, name, description, preview, onClick, null, false, locked, null, null, mask);
    }

    public final void addSelectedFontItem(SheetBuilder sheet) {
        String name = this.preferences.sharedPreferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
        SheetBuilder.addOption(sheet, app.core.CustomFontOption.INSTANCE, name, null, null, null, 0);
    }

    public final void addFontFileItem(SheetBuilder sheet, File file) {
        SheetBuilder.addOption(sheet, file, file.getName(), null, null, null, 0);
    }


    public static final class ContextHolder {
        public final Context value;

        public ContextHolder(Context value) {
            this.value = value;
        }
    }
}
