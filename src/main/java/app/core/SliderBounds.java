package app.core;

/** A pointer input node's bounds. */
public interface SliderBounds {
}
