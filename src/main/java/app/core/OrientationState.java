package app.core;

/** The screen orientation (1 portrait, 2 landscape). */
public final class OrientationState {
    public int orientation;
}
