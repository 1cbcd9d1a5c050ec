package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    private Unreachable() {
    }

    /** A switch over an enum met a value it does not handle. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
