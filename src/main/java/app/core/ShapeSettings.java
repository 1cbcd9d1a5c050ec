package app.core;

/** Where the icon shape choice is kept. */
public interface ShapeSettings {
}
