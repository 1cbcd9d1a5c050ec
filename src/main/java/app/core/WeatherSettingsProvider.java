/*
 * Reads and writes the weather unit and the manually entered location in one SharedPreferences.
 */
package app.core;

import android.content.SharedPreferences;

/** Weather settings kept in the preferences: the unit and the entered location. */
public final class WeatherSettingsProvider {
    public static final String KEY_UNIT = "weather_unit";
    public static final String KEY_LATITUDE = "weather_latitude";
    public static final String KEY_LONGITUDE = "weather_longitude";
    public static final String KEY_PLACE = "weather_place";
    public final SharedPreferences preferences;

    public WeatherSettingsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final WeatherUnit weatherUnit() {
        // valueOf throws IllegalArgumentException if the stored text names no WeatherUnit; when
        // nothing is stored, the unit is Celsius.
        return WeatherUnit.valueOf(this.preferences.getString(KEY_UNIT, WeatherUnit.Celsius.name()));
    }

    /** The saved location, or null when none was entered. */
    public final Coordinates coordinates() {
        // Only the latitude key decides presence; longitude falls back to 0 if missing.
        if (!this.preferences.contains(KEY_LATITUDE)) {
            return null;
        }
        return new Coordinates(this.preferences.getFloat(KEY_LATITUDE, 0.0F), this.preferences.getFloat(KEY_LONGITUDE, 0.0F));
    }

    public final void saveLocation(LocationResult location) {
        // Latitude and longitude are stored as floats; apply writes to disk in the background,
        // while later reads see the new values at once.
        this.preferences.edit()
                .putFloat(KEY_LATITUDE, location.coordinates.latitude)
                .putFloat(KEY_LONGITUDE, location.coordinates.longitude)
                .putString(KEY_PLACE, location.name)
                .apply();
    }
}
