/*
 * Holds the event dispatcher object passed in at construction.
 */
package app.core;

public final class FlashlightToggleAction {
  public final Object eventDispatcher;

  public FlashlightToggleAction(Object eventDispatcher) {
    this.eventDispatcher = eventDispatcher;
  }
}
