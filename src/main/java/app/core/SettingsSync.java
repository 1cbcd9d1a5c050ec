/*
 * Copies a map of values into shared preferences through one editor, choosing the put method by
 * each value's runtime type, and applies the whole edit once at the end.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/** Writes the given settings into shared preferences. */
public final class SettingsSync {
  public final SharedPreferences preferences;
  public final Map<String, ?> values;

  public SettingsSync(SharedPreferences preferences, Map<String, ?> values) {
    this.preferences = preferences;
    this.values = values;
  }

  public void sync() {
    SharedPreferences.Editor editor = this.preferences.edit();
    // A null value removes its key; any type not matched above, such as a Double or a String, is
    // stored as String.valueOf text, e.g. 2.5 becomes "2.5".
    for (Map.Entry<String, ?> e : this.values.entrySet()) {
      Object v = e.getValue();
      if (v instanceof Boolean) {
        editor.putBoolean(e.getKey(), (Boolean) v);
      } else if (v instanceof Integer) {
        editor.putInt(e.getKey(), (Integer) v);
      } else if (v instanceof Long) {
        editor.putLong(e.getKey(), (Long) v);
      } else if (v instanceof Float) {
        editor.putFloat(e.getKey(), (Float) v);
      } else if (v instanceof Set) {
        editor.putStringSet(e.getKey(), (Set<String>) v);
      } else if (v == null) {
        editor.remove(e.getKey());
      } else {
        editor.putString(e.getKey(), String.valueOf(v));
      }
    }
    // apply commits to memory at once and writes to disk in the background, returning no result.
    editor.apply();
  }
}
