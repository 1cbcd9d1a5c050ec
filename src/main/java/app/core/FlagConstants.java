package app.core;

import android.os.Build;

public final class FlagConstants {
    /** ActivityOptions' splash screen style exists from API 33. */
    public static final boolean supportsSplashScreenStyle = Build.VERSION.SDK_INT >= 33;
}
