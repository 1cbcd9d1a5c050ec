package app.core;

/** Supplies a number (read as a float). */
public interface FloatSupplier {
    Object get();
}
