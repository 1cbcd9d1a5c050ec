/*
 * Reacts to each key picked in the font chooser and in its sub-dialogs. A locked key opens the
 * paywall for users without pro; font keys write the font type and related keys to shared
 * preferences; row keys open a list dialog through chooser.choose with this same listener, so the
 * pick made there comes back into invoke. Adding a font opens the document picker and feeds the
 * added font back into invoke. The wallpaper colour mode dialog instead writes its pick to
 * colorPrefs through its own action.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.activity.ComponentActivity;
import dralalio.launcher.R;
import dralalio.launcher.text.FontChooser;
import dralalio.launcher.text.RemoteFont;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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

    /** The rows' pages (Your fonts, the downloadable fonts, text size, text colour) report their picks here too. */
    @Override
    public Object invoke(Object key) {
        // Stored before any branch runs, so it holds the key even when the paywall blocks the
        // pick.
        this.lastClicked = key;
        Context context = this.chooser.host;
        SharedPreferences.Editor editor = this.chooser.preferences.sharedPreferences.edit();
        List<CharSequence> labels = new ArrayList<>();
        // The lock check comes first, so no other branch runs for a locked key; the host must be
        // an Activity here.
        if (this.chooser.locked.contains(key) && !PurchaseServices.get(context).proStatus.isPro()) {
            Paywall.show((Activity) context);
        } else if (key instanceof BuiltInFontOption) {
            // A built-in font stores only its type number; the custom file name key is left as it
            // was.
            editor.putInt("dralalio.launcher.key.FONT_TYPE", ((BuiltInFontOption) key).type).apply();
        } else if (key instanceof File) {
            // Type 1 marks a custom font; a picked file also stores its name.
            editor.putInt("dralalio.launcher.key.FONT_TYPE", 1)
                .putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", ((File) key).getName()).apply();
        } else if (key == CustomFontOption.INSTANCE && this.file != null) {
            // With a file already set, the custom row only switches back to type 1; with no file,
            // no branch matches and nothing is saved.
            editor.putInt("dralalio.launcher.key.FONT_TYPE", 1).apply();
        } else if (key == AddFontKey.INSTANCE) {
            // Any openable document of any type can be picked; whatever addFont returns goes
            // through invoke again, and failures show an error toast.
            Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            ActivityAndErrorUtils.pickDocument((ComponentActivity) context, open, uri -> {
                try {
                    this.invoke(this.chooser.addFont(uri));
                } catch (Exception e) {
                    ActivityAndErrorUtils.showErrorToast(e, context);
                }
            });
        } else if (key == SeeAllCustomFontsKey.INSTANCE) {
            // The current file is listed first, then the other fonts, and the current file is
            // passed as the dialog's selection.
            List<File> all = new ArrayList<>();
            if (this.file != null) {
                all.add(this.file);
            }
            all.addAll(this.fonts);
            for (File font : all) {
                labels.add(font.getName());
            }
            this.chooser.choose(context.getText(R.string.dialog_font_header_your_fonts), all, labels, this.file, this);
        } else if (key == SeeAllRemoteFontsKey.INSTANCE) {
            // Remote fonts are labelled by family; nothing is preselected when there is no remote
            // option.
            List<RemoteFont> all = RemoteFontService.list();
            for (RemoteFont font : all) {
                labels.add(font.family);
            }
            this.chooser.choose(context.getText(R.string.dialog_font_header_built_in_fonts), all, labels,
                this.remoteOption != null ? this.remoteOption.font : null, this);
        } else if (key instanceof RemoteFont) {
            // The font's file goes where RemoteFontCache reads it before the choice is stored.
            RemoteFont font = (RemoteFont) key;
            try {
                RemoteFontService.download(context, font, this.chooser.preferences.fontCache.file());
            } catch (Exception e) {
                ActivityAndErrorUtils.showErrorToast(e, context);
                // Returning early leaves every font setting unchanged when the download fails.
                return Unit.INSTANCE;
            }
            // The id joins family and variant: family A with variant bold gives "A:bold". Type 4
            // marks a remote font.
            editor.putString("dralalio.launcher.key.REMOTE_FONT_ID", font.family + ":" + font.variant)
                .putString("dralalio.launcher.key.REMOTE_FONT_NAME", font.family)
                .putInt("dralalio.launcher.key.FONT_TYPE", 4).apply();
        } else if (key == FontScaleKey.INSTANCE) {
            // Only a step whose scale exactly equals the stored float is preselected; with no
            // exact match, current stays null.
            FontScaleOption current = null;
            for (FontScaleOption option : FontScaleOption.ALL) {
                labels.add(context.getText(option.labelRes));
                if (option.scale == this.chooser.preferences.getFontScale()) {
                    current = option;
                }
            }
            this.chooser.choose(context.getText(R.string.dialog_font_scaling_title), FontScaleOption.ALL, labels, current, this);
        } else if (key instanceof FontScaleOption) {
            editor.putFloat("dralalio.launcher.key.FONT_SCALE", ((FontScaleOption) key).scale).apply();
        } else if (key == WallpaperColorModeKey.INSTANCE) {
            // Modes 0 to 2 get their labels from the chooser's formatter.
            List<Integer> modes = Arrays.asList(0, 1, 2);
            for (int mode : modes) {
                labels.add(this.chooser.colorModeFormatter.getLabel(mode));
            }
            this.chooser.choose(context.getText(R.string.pref_on_wallpaper_color_mode), modes, labels, this.colorPrefs.colorMode.read(),
                (Action) mode -> {
                    this.colorPrefs.colorMode.write((Integer) mode);
                    return Unit.INSTANCE;
                });
        }
        return Unit.INSTANCE;
    }
}
