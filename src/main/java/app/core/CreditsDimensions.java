/*
 * Carries the top inset the credits list uses; it has no behaviour of its own.
 */
package app.core;

public final class CreditsDimensions {
  public final int topInset;

  public CreditsDimensions(int topInset) {
    this.topInset = topInset;
  }
}
