/*
 * Defines the four text size steps, each a scale factor with a label string, from small at 0.85 up
 * to huge at 1.3.
 */
package app.core;

import dralalio.launcher.R;
import java.util.Arrays;
import java.util.List;

/** A text size step. */
public final class FontScaleOption {
    /**
     * The size dialog lists its labels in this order.
     */
    public static final List<FontScaleOption> ALL = Arrays.asList(
        new FontScaleOption(0.85F, R.string.font_scale_small),
        new FontScaleOption(1.0F, R.string.font_scale_default),
        new FontScaleOption(1.15F, R.string.font_scale_large),
        new FontScaleOption(1.3F, R.string.font_scale_huge));

    public final float scale;
    public final int labelRes;

    public FontScaleOption(float scale, int labelRes) {
        this.scale = scale;
        this.labelRes = labelRes;
    }
}
