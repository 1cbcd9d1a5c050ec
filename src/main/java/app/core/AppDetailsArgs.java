/*
 * Wraps one AppEntry as a single argument object.
 */
package app.core;

public final class AppDetailsArgs {
  public final AppEntry appEntry;

  public AppDetailsArgs(AppEntry appEntry) {
    this.appEntry = appEntry;
  }
}
