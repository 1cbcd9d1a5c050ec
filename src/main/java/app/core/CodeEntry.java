package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** An entry known by its int code (CodeLookup.fromCode). */
public enum CodeEntry {
    ;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public final int code;

    CodeEntry(int code) {
        this.code = code;
    }
}
