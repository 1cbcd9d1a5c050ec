package app.core;

import kotlin.collections.ArraysKt;

public abstract class JoinHelper {
    /** parts joined by separator, null parts as "null"; prefix null means none; defaults unused. */
    public static String join(Object[] parts, String separator, String prefix, int defaults) {
        return ArraysKt.joinToString(parts, separator, prefix == null ? "" : prefix, "", -1, "...", null);
    }
}
