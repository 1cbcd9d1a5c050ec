package app.core;

/** Where the weather location comes from, as saved in the settings. */
public enum LocationSource {
    DEVICE,
    ASK,
    MANUAL,
}
