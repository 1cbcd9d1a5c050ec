/*
 * Sorts File objects by name without regard to case: "A.txt" comes before "b.txt". kind is stored
 * but compare does not use it. Any argument that is not a File throws ClassCastException.
 */
package app.core;

import java.io.File;
import java.util.Comparator;

/** Kind 20: files by name, ignoring case. */
public final class FileComparator implements Comparator {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((File) first).getName().compareToIgnoreCase(((File) second).getName());
    }
}
