/*
 * Keeps a ContextState reference, set once at construction.
 */
package app.core;

public final class StateRefresher {
  public final ContextState state;

  public StateRefresher(ContextState state) {
    this.state = state;
  }
}
