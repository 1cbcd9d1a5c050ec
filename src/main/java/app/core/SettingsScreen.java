package app.core;

import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

/** One screen of the settings activity, stored under its key. */
public abstract class SettingsScreen {
    public final SettingsHost host;
    public final android.content.Context context;
    public final String key;
    public final WorkScope scope;

    public SettingsScreen(SettingsHost host, String key) {
        this.host = host;
        this.context = host.context;
        this.key = key;
        this.scope = host.scope;
    }

    public abstract SettingsCategory getCategory();

    public List getItems() {
        return Collections.emptyList();
    }

    public void dispose() {
    }

    /** Builds the screen's group, adds it to parent and returns it. */
    public abstract Preference buildScreen(SettingsActivity activity, PreferenceGroupBuilder parent);
}
