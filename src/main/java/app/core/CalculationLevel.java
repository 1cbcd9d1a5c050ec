package app.core;

/** The nesting depth of the running derived-state calculation (Compose's IntRef). */
public final class CalculationLevel {
    public int id;
}
