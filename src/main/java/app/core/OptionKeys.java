/*
 * Holds the shared decode-option keys, each carrying the default it takes when unset; the private
 * constructor prevents instances.
 */
package app.core;

import android.graphics.Bitmap;

/** Decode options and their defaults. */
public final class OptionKeys {
    public static final OptionKey COLOR_SPACE = new OptionKey(null);
    public static final OptionKey PREMULTIPLIED = new OptionKey(Boolean.TRUE);
    /**
     * Pixels default to ARGB_8888, and RGB_565 is not allowed unless set.
     */
    public static final OptionKey CONFIG = new OptionKey(Bitmap.Config.ARGB_8888);
    public static final OptionKey ALLOW_RGB_565 = new OptionKey(Boolean.FALSE);

    private OptionKeys() {
    }
}
