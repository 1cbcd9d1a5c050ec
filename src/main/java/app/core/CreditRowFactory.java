package app.core;

/** Builds the text rows of the credits list. */
public final class CreditRowFactory {
  /** A row: text, trailing text, icon, its index among the tracked rows, click handler. */
  public static final class Row {
    public final String text;
    public final String trailing;
    public final Object icon;
    public final PositionTracker positions;
    public final int index;
    public final Object onClick;

    public Row(String text, String trailing, Object icon, PositionTracker positions, int index, Object onClick) {
      this.text = text;
      this.trailing = trailing;
      this.icon = icon;
      this.positions = positions;
      this.index = index;
      this.onClick = onClick;
    }
  }

  public static Row createDefault(CreditRowFactory factory, String text, PositionTracker positions, int index, String trailing, Object icon, Object onClick, int defaults) {
    return new Row(text, trailing, icon, positions, index, onClick);
  }
}
