/*
 * Holds the user handle source, the launcher apps source and the icon density provider it is
 * constructed with. It declares no methods of its own.
 */
package app.core;

/** Loads the icon of the launcher's own activity. */
public final class ComponentIconLoader {
  public final UserHandles userSource;
  public final LauncherAppsSource launcherApps;
  public final IconDensityProvider iconDensity;

  public ComponentIconLoader(UserHandles userSource, LauncherAppsSource launcherApps, IconDensityProvider iconDensity) {
    this.userSource = userSource;
    this.launcherApps = launcherApps;
    this.iconDensity = iconDensity;
  }
}
