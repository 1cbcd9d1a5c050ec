package app.core;

/** A holder created empty by ValueProvider; no caller reads it. */
public final class InstanceHolder {
}
