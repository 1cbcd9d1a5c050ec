package app.core;

/** Sends the selected At-a-Glance style over its channel when it changes. */
public final class AtAGlanceStyleSync {
  public final AtAGlanceStyleSource styleSource;
  public final AtAGlanceChannel channel;

  public AtAGlanceStyleSync(AtAGlanceStyleSource styleSource, AtAGlanceChannel channel) {
    this.styleSource = styleSource;
    this.channel = channel;
  }
}
