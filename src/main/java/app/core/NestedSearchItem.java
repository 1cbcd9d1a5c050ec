package app.core;

/** Items that show inside a group item and must not be grouped again. */
public interface NestedSearchItem {
}
