package app.core;

/** Where extracted tracks go. */
public interface OutputTarget {
}
