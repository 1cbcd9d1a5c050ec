/*
 * Maps an integer code back to its CodeEntry constant by scanning the enum's entries in
 * declaration order, so a null code, or a code that no entry has, yields null.
 */
package app.core;

import java.util.ListIterator;

import kotlin.enums.EnumEntries;

public final class CodeLookup {
    public static CodeEntry fromCode(Integer num) {
        Object next;
        if (num == null) {
            return null;
        }
        EnumEntries entries = CodeEntry.entries;
        ListIterator it = entries.listIterator(0);
        // The loop stops at the first entry whose code matches, so if codes repeat, the earlier
        // entry wins.
        do {
            if (it.hasNext()) {
                next = it.next();
            } else {
                next = null;
                break;
            }
        } while (((CodeEntry) next).code != num.intValue());
        return (CodeEntry) next;
    }
}
