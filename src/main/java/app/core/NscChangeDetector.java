package app.core;

/** Compares stored shortcuts with those the launcher apps service lists now. */
public final class NscChangeDetector {
  public final NscStorage storage;
  public final AppsSource appsSource;

  public NscChangeDetector(NscStorage storage, AppsSource appsSource) {
    this.storage = storage;
    this.appsSource = appsSource;
  }
}
