package app.core;

/** Owner of a tinted drawable's state. */
public interface TintOwner {
}
