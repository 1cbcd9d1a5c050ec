package app.core;

/** Context a select runs in. */
public final class Handle {
}
