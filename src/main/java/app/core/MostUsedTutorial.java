package app.core;

import android.content.SharedPreferences;

/** The most-used apps tutorial and whether it shows. */
public final class MostUsedTutorial {
    public final SharedPreferences prefs;
    public boolean showing;

    public MostUsedTutorial(SharedPreferences prefs) {
        this.prefs = prefs;
        this.showing = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
    }
}
