package app.core;

/** A later step of a chain of callbacks. */
public interface ChainNext {
    Object invoke(Object target);
}
