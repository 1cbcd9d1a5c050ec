/*
 * Wraps the SharedPreferences holding the font keys together with the remote font cache. The
 * getters return stored values or their defaults: type 2, scale 1.0 and no remote name.
 * getTypeface switches on the stored type to produce the matching Typeface.
 */
package dralalio.launcher.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import app.core.FontLoader;
import app.core.RemoteFontCache;
import dralalio.launcher.R;
import java.io.File;

/** The saved font choice: type (0 system, 1 custom file, 2 default, 3 family, 4 remote), scale and names. */
public final class FontPreferences {
    public final SharedPreferences sharedPreferences;
    public final RemoteFontCache fontCache;

    public FontPreferences(SharedPreferences sharedPreferences, RemoteFontCache fontCache) {
        this.sharedPreferences = sharedPreferences;
        this.fontCache = fontCache;
    }

    public final int getFontType() {
        // With no value stored, type 2 is returned, which getTypeface serves through its default
        // branch.
        return this.sharedPreferences.getInt("dralalio.launcher.key.FONT_TYPE", 2);
    }

    public final float getFontScale() {
        return this.sharedPreferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0F);
    }

    public final String getRemoteFontName() {
        return this.sharedPreferences.getString("dralalio.launcher.key.REMOTE_FONT_NAME", null);
    }

    /** The chosen font's typeface, as the font sheet previews it; a missing custom file gives the system font. */
    public final Typeface getTypeface(Context context) {
        switch (this.getFontType()) {
            case 0:
                return Typeface.DEFAULT;
            case 1:
                File file = new File(new File(context.getFilesDir(), "fonts"), this.sharedPreferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", ""));
                // Each call reads the file again, because nothing here caches the created
                // Typeface.
                return file.isFile() ? Typeface.createFromFile(file) : Typeface.DEFAULT;
            case 3:
                return FontLoader.load(context, R.font.kumbh_sans_semibold);
            case 4:
                return RemoteFontCache.getPreview(this.fontCache, 1).typeface;
            // Handles type 2 and any value outside 0 to 4.
            default:
                return FontLoader.load(context, R.font.nunito_sans_semibold);
        }
    }
}
