package app.core;

/** An At-a-Glance style, known by its UUID. */
public final class AtAGlanceStyle {
  public final String uuid;

  public AtAGlanceStyle(String uuid) {
    this.uuid = uuid;
  }

  public String uuid() {
    return this.uuid;
  }
}
