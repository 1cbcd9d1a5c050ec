package app.core;

import android.util.Log;

/** Debug log lines under one tag; arguments fill %s placeholders. */
public final class LogTree {
  public final String tag;

  public LogTree(String tag) {
    this.tag = tag;
  }

  public void debug(String message, Object... args) {
    Log.d(this.tag, args.length == 0 ? message : String.format(message, args));
  }
}
