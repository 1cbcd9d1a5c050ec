package app.core;

import android.content.Context;

import java.util.Map;

/** Invite settings: remote values such as the trial days a friend's invite earns. */
public final class InviteSettings implements SettingsSource {
    public final Context context;
    public final Map<String, Integer> prefs;

    public InviteSettings(Context context, Map<String, Integer> prefs) {
        this.context = context;
        this.prefs = prefs;
    }
}
