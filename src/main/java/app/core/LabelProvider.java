package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Dark-mode labels by index (0 default, 1 light, 2 dark, 3 system and wallpaper); data is the ThemeSettings. */
public final class LabelProvider {
    private static final int[] LABELS = {R.string.background_color_default, R.string.background_color_light, R.string.background_color_dark, R.string.background_color_hybrid};

    public final Context context;
    public final Object data;

    public LabelProvider(Context context, Object data) {
        this.context = context;
        this.data = data;
    }

    public final CharSequence getLabel(int index) {
        return this.context.getText(LABELS[index]);
    }
}
