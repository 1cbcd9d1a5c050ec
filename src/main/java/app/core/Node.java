package app.core;

/** A shortcut-like item the launcher model can add. */
public interface Node {
}
