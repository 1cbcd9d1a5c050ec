package app.core;

/** Key of an element in an ElementContext. */
public interface ElementKey {
}
