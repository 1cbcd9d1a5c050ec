/*
 * Wraps LauncherApps to list one package's live shortcuts for a user as ShortcutSpec values. The
 * static filter$default builds a query for the package, narrowed to one activity unless mask bit 8
 * is set or the activity is null. It requests dynamic, manifest and pinned shortcuts and maps each
 * result. Callers can use isRestricted first to learn whether the query can work at all.
 */
package app.core;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Live shortcuts of a package, read from LauncherApps. */
public final class ShortcutFilter implements ShortcutProvider {
    public final LauncherApps entries;
    /**
     * This value is stamped on each ShortcutSpec that is produced; the UserHandle passed in is not
     * used to derive it.
     */
    public final long userSerial;

    public ShortcutFilter(LauncherApps entries, long userSerial) {
        this.entries = entries;
        this.userSerial = userSerial;
    }

    /** Without shortcut host permission (not the default launcher) no live shortcut can be read. */
    public final boolean isRestricted() {
        return !this.entries.hasShortcutHostPermission();
    }

    // Bit 8 of mask drops the activity filter; bit 16 reads dynamic, manifest and pinned shortcuts.
    public static List filter$default(ShortcutFilter filter, LauncherApps apps, String packageName, UserHandle user, ComponentName activity, int mask) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setPackage(packageName);
        if ((mask & 8) == 0 && activity != null) {
            query.setActivity(activity);
        }
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        List<ShortcutInfo> infos;
        try {
            infos = apps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            return Collections.emptyList();
        }
        ArrayList<ShortcutSpec> out = new ArrayList<>();
        if (infos != null) {
            for (ShortcutInfo info : infos) {
                CharSequence title = info.getShortLabel();
                // Packs the state into bits: 1 pinned, 2 dynamic, 4 manifest, 8 disabled. For
                // example, an enabled, pinned, dynamic shortcut gives 1|2 = 3.
                int flags = (info.isPinned() ? 1 : 0) | (info.isDynamic() ? 2 : 0) | (info.isDeclaredInManifest() ? 4 : 0) | (info.isEnabled() ? 0 : 8);
                out.add(new ShortcutSpec(info.getPackage(), filter.userSerial, info.getId(), title == null ? "" : title.toString(), flags, info.getRank()));
            }
        }
        return out;
    }
}
