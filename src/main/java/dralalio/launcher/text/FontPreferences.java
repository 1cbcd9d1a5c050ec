package dralalio.launcher.text;

import android.content.SharedPreferences;
import app.core.RemoteFontCache;

/** The saved font choice: type (0 system, 1 custom file, 2 default, 3 family, 4 remote), scale and names. */
public final class FontPreferences {
    public final SharedPreferences sharedPreferences;
    public final RemoteFontCache fontCache;

    public FontPreferences(SharedPreferences sharedPreferences, RemoteFontCache fontCache) {
        this.sharedPreferences = sharedPreferences;
        this.fontCache = fontCache;
    }

    public final int getFontType() {
        return this.sharedPreferences.getInt("dralalio.launcher.key.FONT_TYPE", 2);
    }

    public final float getFontScale() {
        return this.sharedPreferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0F);
    }

    public final String getRemoteFontName() {
        return this.sharedPreferences.getString("dralalio.launcher.key.REMOTE_FONT_NAME", null);
    }
}
