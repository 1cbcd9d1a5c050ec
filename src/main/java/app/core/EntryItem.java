/*
 * An immutable holder of one CreditEntry.
 */
package app.core;

public final class EntryItem {
  public final CreditEntry entry;

  public EntryItem(CreditEntry entry) {
    this.entry = entry;
  }
}
