package app.core;

import java.util.LinkedHashMap;

/** Preset numbers by package or category name, in insertion order. */
public final class PresetMap extends LinkedHashMap {
}
