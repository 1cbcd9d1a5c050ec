package app.core;

import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

/** The rows of one screen section, filled when the screen is built. */
public final class SettingsSection {
    public final SettingsHost host;
    public final List<Preference> items = new ArrayList<>();

    public SettingsSection(SettingsHost host) {
        this.host = host;
    }

    public void populate(SettingsActivity activity, PreferenceGroupBuilder builder) {
        this.items.clear();
        this.items.addAll(builder.children);
    }
}
