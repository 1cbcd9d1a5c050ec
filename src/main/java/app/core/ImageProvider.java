package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/** Pictures for sheet content by kind. Kind 1: the system's default-home-app chooser. */
public final class ImageProvider {
    public final int kind;

    public ImageProvider(int kind) {
        this.kind = kind;
    }

    public final Drawable get(Context context) {
        return context.getDrawable(R.drawable.set_default_system_preview);
    }
}
