/*
 * Identifies an entry by its name alone. Two keys with the same name are equal and hash alike, and
 * a null name hashes to 0.
 */
package app.core;

/** Key of an entry, by name. */
public final class EntryKey {
    public final String name;

    public EntryKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EntryKey && ValueChecks.areEqual(this.name, ((EntryKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name == null ? 0 : this.name.hashCode();
    }
}
