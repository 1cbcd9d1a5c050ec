/*
 * Holds a single parsed content URI constant, and the class has no instances.
 */
package app.core;

import android.net.Uri;

public final class MuzeiArtwork {
  public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.apps.muzei/artwork");

  private MuzeiArtwork() {
  }
}
