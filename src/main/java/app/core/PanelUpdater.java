package app.core;

/** Runs its action on update while an update is pending. */
public final class PanelUpdater {
  public final Runnable action;
  public boolean pendingUpdate;

  public PanelUpdater(Runnable action) {
    this.action = action;
  }

  public void update() {
    if (this.pendingUpdate) {
      this.pendingUpdate = false;
      this.action.run();
    }
  }
}
