package app.core;

import android.content.res.Configuration;

/** A context and the configuration last captured from it. */
public final class ContextState {
  public final Object context;
  public Configuration snapshot;

  public ContextState(Object context) {
    this.context = context;
  }
}
