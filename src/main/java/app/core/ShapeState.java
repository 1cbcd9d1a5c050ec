package app.core;

/** Shape state; its overlay flag turns elevation tracking on. */
public class ShapeState extends OverlayState {
}
