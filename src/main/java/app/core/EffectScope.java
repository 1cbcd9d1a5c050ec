package app.core;

/** The scope a disposable effect runs in. */
public final class EffectScope {
}
