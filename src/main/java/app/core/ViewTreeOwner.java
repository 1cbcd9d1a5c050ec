package app.core;

/** Owns the listeners attached to a view tree. */
public interface ViewTreeOwner {
}
