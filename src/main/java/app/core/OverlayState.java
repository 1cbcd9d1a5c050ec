package app.core;

/** Elevation overlay settings of a shape. */
public class OverlayState {
    public boolean enabled;
}
