package app.core;

/** A row the launcher model writes to its database. */
public interface Entry {
}
