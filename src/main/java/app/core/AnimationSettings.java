package app.core;

import android.content.Context;
import android.provider.Settings;

/** The system's animator duration scale (0 when animations are off). */
public final class AnimationSettings {
    public static float durationScale = 1.0f;

    private AnimationSettings() {
    }

    public static void update(Context context) {
        durationScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
    }
}
