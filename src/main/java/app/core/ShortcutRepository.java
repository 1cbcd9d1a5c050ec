/*
 * Builds ShortcutEntry rows for the profile held here. buildEntry is static and takes the
 * repository explicitly, reading its resolver and profile.
 */
package app.core;

import android.content.Context;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/** Makes shortcut rows for the current user. */
public final class ShortcutRepository {
    public final Context context;
    public final GroupResolver groupResolver;
    public final UserProfile profile;

    public ShortcutRepository(Context context, GroupResolver groupResolver, UserProfile profile) {
        this.context = context;
        this.groupResolver = groupResolver;
        this.profile = profile;
    }

    /** The row for a shortcut Sesame offers, started by its action. */
    public static ShortcutEntry buildEntry(ShortcutRepository repository, SesameShortcut shortcut, ShortcutAction action) {
        // The cast requires the resolver to be a DefaultGroupResolver; any other implementation
        // throws ClassCastException.
        DefaultGroupResolver resolver = (DefaultGroupResolver) repository.groupResolver;
        // The package name doubles as the group key, so all shortcuts of one package share a
        // group.
        String groupKey = shortcut.packageName;
        return new ShortcutEntry(shortcut.packageName, "", repository.profile.userSerial, shortcut.id, action.intentUri, "",
            groupKey, resolver.resolveGroup(groupKey), shortcut.displayLabel, 1, null, System.currentTimeMillis(), 0, 0, 0,
            null, null, 0, 0);
    }
}
