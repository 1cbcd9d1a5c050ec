package app.core;

import android.content.Context;

/** The density icons are loaded at: the screen's. */
public final class IconDensityProvider {
  public final Context context;

  public IconDensityProvider(Context context) {
    this.context = context;
  }

  public int density() {
    return this.context.getResources().getDisplayMetrics().densityDpi;
  }
}
