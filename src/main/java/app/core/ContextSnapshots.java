package app.core;

import android.content.Context;
import android.content.res.Configuration;

public final class ContextSnapshots {
  private ContextSnapshots() {
  }

  /** A copy of the context's current configuration. */
  public static Configuration capture(Context context) {
    return new Configuration(context.getResources().getConfiguration());
  }
}
