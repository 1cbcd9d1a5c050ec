package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    private FontLoader() {
    }

    /** The font resource's typeface, or the default one when it can't be loaded. */
    public static Typeface load(Context context, int res) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, res);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }
}
