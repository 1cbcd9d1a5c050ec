/*
 * A mutable threshold holder; oftenUsedMinimum starts at 10 and can be reassigned.
 */
package app.core;

public final class UsageThresholds {
  public int oftenUsedMinimum = 10;
}
