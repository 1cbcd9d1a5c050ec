package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class IllegalStateHelper {
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
