package app.core;

/** Knows which icon pack is in use. */
public interface IconPackManager {
    /** The active icon pack, or null when icons come from the apps. */
    Object getActiveIconPack();
}
