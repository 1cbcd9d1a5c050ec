package app.core;

import java.util.AbstractSet;

/** Read-only set that can list its items and copy them out. */
public abstract class FrozenSet extends AbstractSet {
    public abstract FrozenList asList();

    /** Copies the items to the start of output; returns how many. */
    public abstract int copyToArray(Object[] output);
}
