package app.core;

import kotlin.Lazy;

/** The usage report; settingsHolder gives the usage settings. */
public final class UsageStatsReport {
  public final Lazy settingsHolder;

  public UsageStatsReport(Lazy settingsHolder) {
    this.settingsHolder = settingsHolder;
  }
}
