package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a when over an enum has no matching branch. */
public final class IllegalStateHelper {
    private IllegalStateHelper() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
