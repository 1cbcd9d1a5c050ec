package app.core;

/** One-argument function. */
public interface Action {
    Object invoke(Object arg);
}
