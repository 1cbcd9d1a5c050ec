package app.core;

/** Runs its action on update while an update is pending. */
public final class ViewUpdater {
  public final Runnable action;
  public boolean pendingUpdate;

  public ViewUpdater(Runnable action) {
    this.action = action;
  }

  public void update() {
    if (this.pendingUpdate) {
      this.pendingUpdate = false;
      this.action.run();
    }
  }
}
