/*
 * Keeps the Context it is built with in a final field.
 */
package app.core;

import android.content.Context;

public final class ServiceInitializer {
  public final Context context;

  public ServiceInitializer(Context context) {
    this.context = context;
  }
}
