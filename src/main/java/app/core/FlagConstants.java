package app.core;

import android.os.Build;

public final class FlagConstants {
    /** ActivityOptions' splash screen style exists from API 33. */
    public static final boolean supportsSplashScreenStyle = Build.VERSION.SDK_INT >= 33;
    /** MediaStore saves into a relative path without storage permission from API 29. */
    public static final boolean saveImages = Build.VERSION.SDK_INT >= 29;
    /** The system_accent colours exist from API 31. */
    public static final boolean materialYou = Build.VERSION.SDK_INT >= 31;

    private FlagConstants() {
    }
}
