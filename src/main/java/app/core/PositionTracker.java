package app.core;

/** Where a row sits among count rows: first, last or in between. */
public final class PositionTracker {
  public final int count;

  public PositionTracker(int count) {
    this.count = count;
  }

  public boolean isFirst(int index) {
    return index == 0;
  }

  public boolean isLast(int index) {
    return index == this.count - 1;
  }
}
