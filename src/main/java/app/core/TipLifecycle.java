package app.core;

/** A tip provider that follows the billing state. */
public interface TipLifecycle {
}
