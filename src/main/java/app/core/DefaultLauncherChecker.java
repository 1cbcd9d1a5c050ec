package app.core;

import android.content.Context;

/** Finds which activity handles the home intent. */
public final class DefaultLauncherChecker {
  public final Context context;

  public DefaultLauncherChecker(Context context) {
    this.context = context;
  }
}
