package app.core;

/** Context made of keyed elements. */
public interface ElementContext {
}
