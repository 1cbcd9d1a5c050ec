package app.core;

/** Suspending one-argument block. */
public interface SuspendBlock {
    Object invoke(Object arg, Object continuation);
}
