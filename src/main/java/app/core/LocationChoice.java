package app.core;

/** How the user chose to give the weather location: the device's, an entered one, or none. */
public enum LocationChoice {
    DEVICE,
    MANUAL,
    NONE,
}
