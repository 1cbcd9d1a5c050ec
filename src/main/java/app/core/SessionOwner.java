package app.core;

import kotlin.Lazy;

/** Owns the current session, made from its config. */
public final class SessionOwner {
  public final Lazy config;
  public Session session;
  public Object tag;

  public SessionOwner(Lazy config) {
    this.config = config;
  }

  public void attach(Session session, Object tag) {
    this.session = session;
    this.tag = tag;
  }
}
