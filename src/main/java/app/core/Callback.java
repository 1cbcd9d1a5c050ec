package app.core;

/** One-argument callback. */
public interface Callback {
    Object invoke(Object arg);
}
