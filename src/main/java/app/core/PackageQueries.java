package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class PackageQueries {
  private PackageQueries() {
  }

  /** The activity intent resolves to; defaultOnly keeps to activities in the default category. */
  public static ResolveInfo resolveActivity(PackageManager pm, Intent intent, boolean defaultOnly) {
    return pm.resolveActivity(intent, defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0);
  }
}
