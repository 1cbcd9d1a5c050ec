package app.core;

/** Empty space of a given height in a list. */
public final class SpacerItem {
  public final int height;

  public SpacerItem(int height) {
    this.height = height;
  }
}
