/*
 * Immutable value with a shortcut's package, user, id, display title, state bits and rank.
 * ShortcutFilter fills flags with 1 pinned, 2 dynamic, 4 manifest and 8 disabled.
 */
package app.core;

/** A shortcut as stored or as published by its app; label is the shortcut id. */
public final class ShortcutSpec {
    public final String packageName;
    public final long userId;
    public final String label;
    /**
     * Never null when it comes from ShortcutFilter, which puts an empty string in place of a
     * missing short label.
     */
    public final String title;
    public final int flags;
    public final int rank;

    public ShortcutSpec(String packageName, long userId, String label, String title, int flags, int rank) {
        this.packageName = packageName;
        this.userId = userId;
        this.label = label;
        this.title = title;
        this.flags = flags;
        this.rank = rank;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public String toString() {
        // For package a.b and shortcut id send, this gives a.b/send.
        return this.packageName + "/" + this.label;
    }
}
