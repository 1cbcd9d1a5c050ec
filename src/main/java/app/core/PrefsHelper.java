package app.core;

import android.content.SharedPreferences;

public final class PrefsHelper {
    public final SharedPreferences preferences;

    public PrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
