package app.core;

import android.content.Intent;
import android.provider.Settings;

/** Intents to the device's own settings screens (0: battery, 1: autostart). */
public final class DeviceSettings {
    public final Intent intentFor(int mode) {
        return new Intent(mode == 0 ? Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS : Settings.ACTION_APPLICATION_SETTINGS);
    }
}
