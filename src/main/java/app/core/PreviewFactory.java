package app.core;

/** A feature preview whose permission state decides which buttons its dialog offers. */
public interface PreviewFactory extends StateHolder {
}
