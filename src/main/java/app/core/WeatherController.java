package app.core;

import android.content.SharedPreferences;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function1;

/** Keeps the chosen weather location and tells the waiting callback about it. */
public final class WeatherController {
    public final SharedPreferences preferences;
    public WeatherLocation confirmed;

    public WeatherController(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void confirmLocation(WeatherLocation location) {
        this.confirmed = location;
        this.preferences.edit()
            .putFloat(WeatherSettingsProvider.KEY_LATITUDE, (float) location.latitude)
            .putFloat(WeatherSettingsProvider.KEY_LONGITUDE, (float) location.longitude)
            .putString(WeatherSettingsProvider.KEY_PLACE, location.getDisplayName())
            .apply();
    }

    /** The callback, if still alive, gets the confirmed location (or null before confirmation). */
    public final void notifyCallback(WeakReference reference) {
        Object callback = reference.get();
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(this.confirmed);
        }
    }
}
