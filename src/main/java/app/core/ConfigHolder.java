/*
 * Wraps a single directory object, set at construction and never changed.
 */
package app.core;

public final class ConfigHolder {
    public final Object directory;

    public ConfigHolder(Object directory) {
        this.directory = directory;
    }
}
