package app.core;

import kotlinx.serialization.UnknownFieldException;

public final class ListSizeGuard {
    private ListSizeGuard() {}

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
