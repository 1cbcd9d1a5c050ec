package app.core;

/** Holder the effect blocks of one screen part run on. */
public final class OverlayEffects {
}
