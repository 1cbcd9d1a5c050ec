/*
 * Holds the default At-a-Glance style, fixed at construction.
 */
package app.core;

public final class AtAGlanceDefaults {
  public final AtAGlanceStyle style;

  public AtAGlanceDefaults(AtAGlanceStyle style) {
    this.style = style;
  }
}
