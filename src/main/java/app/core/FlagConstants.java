package app.core;

import android.os.Build;

public final class FlagConstants {
    /** Dark mode that follows both system and wallpaper needs the wallpaper colours of API 27. */
    public static final boolean HYBRID_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    private FlagConstants() {
    }
}
