/*
 * Holds one DataLoader, fixed at construction, for other code to call.
 */
package app.core;

public final class DataLoaderHost {
  public final DataLoader loader;

  public DataLoaderHost(DataLoader loader) {
    this.loader = loader;
  }
}
