/*
 * Checks whether one accessibility service is turned on by reading the secure setting that lists
 * the enabled services; the context and component are fixed at construction.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

/** The accessibility service the launcher locks the screen with. */
public final class LockScreenAccess {
    public final Context context;
    public final ComponentName service;

    public LockScreenAccess(Context context, ComponentName service) {
        this.context = context;
        this.service = service;
    }

    public final boolean isEnabled() {
        // The setting is a colon-separated list of flattened component names, such as
        // "pkg/.Svc:other/.Svc"; a null value counts as no service enabled.
        String enabled = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        for (String name : enabled.split(":")) {
            // Parsed ComponentName objects are compared, so ".Svc" and the full class name match
            // the same service; an entry that can't be parsed gives null and never matches.
            if (this.service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
