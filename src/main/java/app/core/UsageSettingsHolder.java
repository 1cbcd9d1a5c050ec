package app.core;

/** Holds the usage settings the usage report reads. */
public final class UsageSettingsHolder {
  public final UsageSettings usageSettings;

  public UsageSettingsHolder(UsageSettings usageSettings) {
    this.usageSettings = usageSettings;
  }
}
