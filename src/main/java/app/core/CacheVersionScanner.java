package app.core;

import android.content.Context;

import java.util.regex.Pattern;

/** Finds the cache versions written as files named version_N in the cache folder. */
public final class CacheVersionScanner {
  public static final Pattern VERSION_FILE_PATTERN = Pattern.compile("version_(-?\\d+)");
  public final Context context;

  public CacheVersionScanner(Context context) {
    this.context = context;
  }
}
