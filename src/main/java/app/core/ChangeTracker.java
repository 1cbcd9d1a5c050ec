package app.core;

/** Marks that something changed and needs saving. */
public final class ChangeTracker {
  public boolean dirty;
}
