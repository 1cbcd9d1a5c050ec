/*
 * Builds a circular GradientDrawable, 24dp on each side, as an option's preview from the Context
 * passed to invoke. The enum ordinal picks the look within each kind.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * An option row's icon: a circle drawn with the option. Kind 3 a colour palette (app colours or a
 * rainbow), 4 and 6 a line thickness (ring width), 5 a fill type (filled or outlined).
 */
public final class OptionAction implements Function1<Object, Object> {
    public final IconPickerState state;
    public final IconPackSource source;
    public final Enum option;
    public final int kind;

    public OptionAction(IconPickerState state, IconPackSource source, Enum option, Object continuation, int kind) {
        this.state = state;
        this.source = source;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        // Every icon except the rainbow uses the niagara_river colour, either as fill or as ring.
        int color = ((Context) context).getColor(R.color.niagara_river);
        float density = ((Context) context).getResources().getDisplayMetrics().density;
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        // Pixels are dp times density, truncated; for example, 24 at density 2.75 gives 66.
        icon.setSize((int) (24 * density), (int) (24 * density));
        // Ordinal 1 of kind 3 gets a sweep through the hues; red repeats at the end so the sweep
        // closes without a seam.
        if (this.kind == 3 && this.option.ordinal() == 1) {
            icon.setGradientType(GradientDrawable.SWEEP_GRADIENT);
            icon.setColors(new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED});
        } else if (this.kind == 3 || this.kind == 5 && this.option.ordinal() == 1) {
            icon.setColor(color);
        } else {
            // Everything else is a ring. Kind 5 ordinals other than 1 get 2dp. Other kinds grow by
            // 2dp per ordinal, so ordinal 0 gives 2dp and ordinal 2 gives 6dp.
            icon.setStroke((int) ((this.kind == 5 ? 2 : 2 + 2 * this.option.ordinal()) * density), color);
        }
        return icon;
    }
}
