package app.core;

/** List at the root of a tree of sub-lists. */
public interface RootList {
}
