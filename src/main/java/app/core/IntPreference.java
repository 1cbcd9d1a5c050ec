package app.core;

import android.content.SharedPreferences;

/** An int kept in shared preferences. */
public final class IntPreference {
  public final SharedPreferences preferences;
  public final String key;
  public final int defaultValue;

  public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public Object get() {
    return this.preferences.getInt(this.key, this.defaultValue);
  }

  public void set(int value) {
    this.preferences.edit().putInt(this.key, value).apply();
  }
}
