package app.core;

/** A descriptor without content. */
public final class EmptyDescriptor {
}
