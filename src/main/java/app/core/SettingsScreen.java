package app.core;

import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

/** One screen of the settings activity, stored under its key. */
public class SettingsScreen {
    public final SettingsHost host;
    public final android.content.Context context;
    public final String key;
    public final WorkScope scope;

    /** The screen as the app's injection definition makes it: no host yet, no rows. */
    public SettingsScreen() {
        this.host = null;
        this.context = null;
        this.key = "settings";
        this.scope = null;
    }

    public SettingsScreen(SettingsHost host, String key) {
        this.host = host;
        this.context = host.context;
        this.key = key;
        this.scope = host.scope;
    }

    public SettingsCategory getCategory() {
        return null;
    }

    public List getItems() {
        return Collections.emptyList();
    }

    public void dispose() {
    }

    /** Builds the screen's group, adds it to parent and returns it; the base screen has no rows. */
    public Preference buildScreen(SettingsActivity activity, PreferenceGroupBuilder parent) {
        Preference screen = new PreferenceGroupBuilder(parent, this.key).build();
        parent.add(screen);
        return screen;
    }
}
