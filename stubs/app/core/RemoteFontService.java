// Stand-in for the downloadable-font service, which can't be had here: its catalogue is the font
// family whose file the project has (res/font) outside the pro family (Kumbh Sans), and downloading
// it copies that file.
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.text.RemoteFont;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** The downloadable fonts and their files. */
public final class RemoteFontService {
    /** Family, variant and the font file served for it. */
    private static final Object[][] FONTS = {
        {"Nunito Sans", "600", R.font.nunito_sans_semibold},
    };

    private RemoteFontService() {
    }

    public static List<RemoteFont> list() {
        List<RemoteFont> fonts = new ArrayList<>();
        for (Object[] font : FONTS) {
            fonts.add(new RemoteFont((String) font[0], (String) font[1]));
        }
        return fonts;
    }

    /** Downloads the font's file to target. */
    public static void download(Context context, RemoteFont font, File target) throws IOException {
        for (Object[] entry : FONTS) {
            if (entry[0].equals(font.family) && entry[1].equals(font.variant)) {
                try (InputStream in = context.getResources().openRawResource((Integer) entry[2])) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                return;
            }
        }
        throw new FileNotFoundException("No font " + font.family + ":" + font.variant);
    }
}
