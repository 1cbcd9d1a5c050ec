package app.core;

import android.content.SharedPreferences;
import dralalio.launcher.text.FontChooser;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Handles a click on a font chooser row: a font row saves that font, the other rows open their page. */
public final class FontChooserClickListener implements Function1 {
    public final FontChooser chooser;
    public final FontOption selection;
    public final File file;
    public final List fonts;
    public final WallpaperColorPrefs colorPrefs;
    public final RemoteFontOption remoteOption;
    public Object lastClicked;

    public FontChooserClickListener(FontChooser chooser, FontOption selection, File file, List fonts,
            WallpaperColorPrefs colorPrefs, RemoteFontOption remoteOption) {
        this.chooser = chooser;
        this.selection = selection;
        this.file = file;
        this.fonts = fonts;
        this.colorPrefs = colorPrefs;
        this.remoteOption = remoteOption;
    }

    @Override
    public Object invoke(Object key) {
        this.lastClicked = key;
        SharedPreferences.Editor editor = this.chooser.preferences.sharedPreferences.edit();
        if (key instanceof BuiltInFontOption) {
            editor.putInt("dralalio.launcher.key.FONT_TYPE", ((BuiltInFontOption) key).type).apply();
        } else if (key instanceof File) {
            editor.putInt("dralalio.launcher.key.FONT_TYPE", 1)
                .putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", ((File) key).getName()).apply();
        } else if (key == CustomFontOption.INSTANCE && this.file != null) {
            editor.putInt("dralalio.launcher.key.FONT_TYPE", 1).apply();
        }
        return Unit.INSTANCE;
    }
}
