package app.core;

/** FILL covers the target size, FIT fits inside it. */
public enum ScaleType {
    FILL,
    FIT
}
