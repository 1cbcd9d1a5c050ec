package dralalio.launcher.text;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import app.core.Action;
import app.core.DialogBuilder;
import app.core.FontOption;
import app.core.FontTypeface;
import app.core.SheetBuilder;
import app.core.WallpaperColorModeFormatter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds the rows of the font chooser sheet and opens its follow-up dialogs. */
public final class FontChooser {
    public final Context host;
    public final ContextHolder contextHolder;
    public final FontPreferences preferences;
    public final WallpaperColorModeFormatter colorModeFormatter;
    public File selectedFile;
    /** The locked (pro) options: their rows stay tappable; without pro a tap opens the paywall instead of picking them. */
    public final HashSet<Object> locked = new HashSet<>();

    public FontChooser(Context host, FontPreferences preferences, WallpaperColorModeFormatter colorModeFormatter) {
        this.host = host;
        this.contextHolder = new ContextHolder(host);
        this.preferences = preferences;
        this.colorModeFormatter = colorModeFormatter;
    }

    /** One font row: its name, an optional description and the typeface it is previewed in. */
    public static void addFontItem(FontChooser chooser, SheetBuilder sheet, FontOption option, CharSequence name,
            CharSequence description, FontTypeface preview, Object onClick, boolean locked, int mask) {
        if (locked) {
            chooser.locked.add(option);
        }
        SheetBuilder.addOption(sheet, option, name, description, preview, onClick, null, false, false, null, null, mask);
    }

    /** A sheet of choices with the selected one checked; a tap hands the row's key to onPick. */
    public final void choose(CharSequence title, List keys, List<CharSequence> labels, Object selected, Function1 onPick) {
        SheetBuilder.present(this.host, (Action) sheet -> {
            SheetBuilder builder = (SheetBuilder) sheet;
            builder.setTitle(title, null);
            for (int i = 0; i < keys.size(); i++) {
                SheetBuilder.addOption(builder, keys.get(i), labels.get(i), null, null, null, 0);
            }
            builder.setSelected(selected);
            SheetBuilder.setOnItemClick(builder, onPick);
            return Unit.INSTANCE;
        });
    }

    /** Copies the picked font document into files/fonts under its own name and returns the copy. */
    public final File addFont(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = this.host.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File file = new File(new File(this.host.getFilesDir(), "fonts"), new File(name).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = this.host.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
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
