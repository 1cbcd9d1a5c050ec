/*
 * Three Preset pairs and a default SizeSpec of 14, created once and shared as constants.
 */
package app.core;

/** Shared preset constants. */
public abstract class Presets {
    public static final Preset SUBTLE = new Preset(0.4F, 0.2F);
    public static final Preset FLAT = new Preset(0.0F, 0.2F);
    public static final Preset STRONG = new Preset(0.4F, 1.0F);
    public static final SizeSpec DEFAULT_SIZE = new SizeSpec(14);
}
