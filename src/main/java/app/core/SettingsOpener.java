/*
 * A dialog callback whose click opens the device settings screen that DeviceSettings gives for
 * mode, started from the stored context.
 */
package app.core;

import android.view.View;

import android.content.Context;
import android.content.Intent;

/** Opens a device settings screen (mode 0: battery, 1: autostart) from a context. */
public final class SettingsOpener implements DialogCallback {
    public final DeviceSettings settings;
    public final Context context;
    public final int mode;

    public SettingsOpener(DeviceSettings settings, Context context, int mode) {
        this.settings = settings;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onClick(View button) {
        open();
    }

    public final void open() {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity,
        // such as the application context.
        this.context.startActivity(this.settings.intentFor(this.mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
