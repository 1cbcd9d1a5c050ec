package app.core;

import android.os.Build;

public final class FlagConstants {
    /** ActivityOptions' splash screen style exists from API 33. */
    public static final boolean supportsSplashScreenStyle = Build.VERSION.SDK_INT >= 33;
    /** MediaStore saves into a relative path without storage permission from API 29. */
    public static final boolean saveImages = Build.VERSION.SDK_INT >= 29;
    /** The system_accent colours exist from API 31. */
    public static final boolean materialYou = Build.VERSION.SDK_INT >= 31;
    /** The refraction sweep needs RuntimeShader (API 33). */
    public static final boolean refractionEnabled = Build.VERSION.SDK_INT >= 33;

    private FlagConstants() {
    }
    /** Dark mode that follows both system and wallpaper needs the wallpaper colours of API 27. */
    public static final boolean HYBRID_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean IS_P_OR_LATER = Build.VERSION.SDK_INT >= 28;
    /** Bundle.getParcelable(key, Class) exists from API 33. */
    public static final boolean TYPED_PARCELABLES = Build.VERSION.SDK_INT >= 33;
    /** Actions a notification offers only to wearables are shown too. */
    public static final boolean WEAR_ACTIONS_ENABLED = true;
    /** EXTRA_PICTURE_CONTENT_DESCRIPTION exists from API 31. */
    public static final boolean PICTURE_DESCRIPTION_SUPPORTED = Build.VERSION.SDK_INT >= 31;

}
