package app.core;

import android.content.SharedPreferences;

import java.util.Set;

/** Moves stored SharedPreferences entries into preferences; a null keysToMigrate means all keys. */
public final class SharedPreferencesMigration {
    public final SharedPreferences sharedPreferences;
    public final Set<String> keysToMigrate;

    public SharedPreferencesMigration(SharedPreferences sharedPreferences, Set<String> keysToMigrate) {
        this.sharedPreferences = sharedPreferences;
        this.keysToMigrate = keysToMigrate;
    }
}
