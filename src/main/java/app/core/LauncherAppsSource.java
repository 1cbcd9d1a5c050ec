/*
 * Wraps the system LauncherApps service together with a profile source and query flags. Both
 * queries return empty results when the service is unavailable. queryWithDefaults builds a
 * ShortcutQuery and narrows it by package and ids only when those are given. It then turns each
 * returned ShortcutInfo into an NscEntry that carries the profile's serial from userSource.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The launcher apps service: activities and shortcuts of a profile. */
public final class LauncherAppsSource implements AppsSource {
  public final LauncherApps launcherApps;
  public final UserHandles userSource;
  public final int queryFlags;

  public LauncherAppsSource(Context context, UserHandles userSource, int queryFlags) {
    // getSystemService can return null, and both query methods check for that null.
    this.launcherApps = context.getSystemService(LauncherApps.class);
    this.userSource = userSource;
    this.queryFlags = queryFlags;
  }

  public List getActivityList(String packageName, UserHandle user) {
    return this.launcherApps == null ? Collections.emptyList() : this.launcherApps.getActivityList(packageName, user);
  }

  /** The shortcuts matching flags (package and ids when given) as NscEntry rows; none if the query is refused. */
  public static ArrayList queryWithDefaults(LauncherAppsSource source, int flags, String packageName, UserHandle user, List shortcutIds, int defaults) {
    ArrayList result = new ArrayList();
    if (source.launcherApps == null) {
      return result;
    }
    LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(flags);
    if (packageName != null) {
      query.setPackage(packageName);
    }
    if (shortcutIds != null) {
      query.setShortcutIds(shortcutIds);
    }
    List<ShortcutInfo> shortcuts;
    try {
      // The platform throws these exceptions when shortcut access is refused or the profile is
      // locked or not running; either case gives the empty list.
      shortcuts = source.launcherApps.getShortcuts(query, user);
    } catch (SecurityException | IllegalStateException e) {
      return result;
    }
    if (shortcuts != null) {
      // The serial is looked up once per call and shared by every entry, since all the shortcuts
      // belong to the same user.
      long serial = source.userSource.serialOf(user);
      for (ShortcutInfo info : shortcuts) {
        result.add(new NscEntry(info.getId(), info.getPackage(), serial, info.getLastChangedTimestamp()));
      }
    }
    return result;
  }
}
