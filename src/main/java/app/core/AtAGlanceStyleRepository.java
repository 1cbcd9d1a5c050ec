package app.core;

/** The selected At-a-Glance style and the default one. */
public final class AtAGlanceStyleRepository implements AtAGlanceStyleSource {
  public final StateValue<AtAGlanceStyle> selection = new StateValue<>(null);
  public final AtAGlanceDefaults defaults;

  public AtAGlanceStyleRepository(AtAGlanceDefaults defaults) {
    this.defaults = defaults;
  }
}
