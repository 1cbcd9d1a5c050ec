/*
 * Constant holder with a private constructor; its one ComponentName is built from fixed package
 * and class strings.
 */
package app.core;

import android.content.ComponentName;

public final class LauncherComponents {
  /** The launcher's own home activity. */
  public static final ComponentName SELF = new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity");

  private LauncherComponents() {
  }
}
