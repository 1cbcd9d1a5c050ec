package app.core;

import android.content.Context;

/** A service bound to the application context. */
public final class ContextService {
  public final Context context;

  public ContextService(Context context) {
    this.context = context.getApplicationContext();
  }
}
