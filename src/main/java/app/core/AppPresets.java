package app.core;

/** Preset icon pairs by package: filled by whoever ships presets. */
public final class AppPresets {
  public static final PresetMap primaryByPackage = new PresetMap();
  public static final PresetMap secondaryByPackage = new PresetMap();

  private AppPresets() {
  }
}
