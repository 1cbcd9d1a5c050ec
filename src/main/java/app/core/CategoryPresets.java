/*
 * Holds one shared PresetMap, and its private constructor prevents instances.
 */
package app.core;

public final class CategoryPresets {
  public static final PresetMap primaryByCategory = new PresetMap();

  private CategoryPresets() {
  }
}
