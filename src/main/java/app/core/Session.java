/*
 * Holds its config and the wall-clock time in milliseconds at creation.
 */
package app.core;

public final class Session {
  public final SessionConfig config;
  public final long startTime = System.currentTimeMillis();

  public Session(SessionConfig config) {
    this.config = config;
  }
}
