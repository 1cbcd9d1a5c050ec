/*
 * An EntryKey with a list of values that starts empty. The final field fixes which list is held,
 * not what the list contains.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Values collected under one key. */
public final class KeyedEntry {
    public final EntryKey key;
    public final List values = new ArrayList();

    public KeyedEntry(EntryKey key) {
        this.key = key;
    }
}
