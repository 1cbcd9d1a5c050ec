/*
 * Base for insets implementations that pair a WindowInsetsCompat host with the platform
 * WindowInsets it wraps; subclasses answer inset and visibility queries by type.
 */
package app.core;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Insets implementation over platform insets. */
public abstract class InsetsImplBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public InsetsImplBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    /**
     * Builds a new platform object with WindowInsets' copy constructor, so this instance does not
     * share the source's platform insets.
     */
    public InsetsImplBase(WindowInsetsCompat host, InsetsImplBase source) {
        this(host, new WindowInsets(source.platformInsets));
    }

    public abstract Insets getInsets(int type);

    public abstract Insets getInsetsIgnoringVisibility(int typeMask);

    public abstract boolean isVisible(int type);
}
