package app.core;

/** A descriptor without content. */
public final class EmptyDescriptor {
    /** A dialog descriptor carried as a pair: its kind and its arguments. */
    public Object first, second;
}
