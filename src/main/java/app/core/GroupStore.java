package app.core;

/** Where widget groups are kept. */
public final class GroupStore {
}
