package app.core;

import android.graphics.drawable.Drawable;

/** Loads the preview icon of an icon pack. */
public interface IconPackFactory {
    Drawable loadIcon(IconPackInfo pack);
}
