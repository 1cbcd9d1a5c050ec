package app.core;

import android.content.Context;

/** An installed icon pack, known by its package. */
public final class IconPack {
  public final Context context;
  public final String packageName;

  public IconPack(Context context, String packageName) {
    this.context = context;
    this.packageName = packageName;
  }
}
