/*
 * Holds one UsageThresholds, created with the settings and never replaced.
 */
package app.core;

public final class UsageSettings {
  public final UsageThresholds thresholds = new UsageThresholds();
}
