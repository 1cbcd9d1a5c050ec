package app.core;

/** The options a colour palette was picked with. */
public final class PaletteOptions {
}
