package app.core;

/** One calendar row: id, display name, account and colour. */
public final class CalendarInfo {
  public final long id;
  public final String displayName;
  public final String accountName;
  public final int color;

  public CalendarInfo(long id, String displayName, String accountName, int color) {
    this.id = id;
    this.displayName = displayName;
    this.accountName = accountName;
    this.color = color;
  }
}
