package app.core;

/** An entry of the font chooser, identified by a stable key. */
public abstract class FontOption {
    public abstract String getKey();
}
