package app.core;

/** Result of a piece of work. */
public abstract class WorkResult {
}
