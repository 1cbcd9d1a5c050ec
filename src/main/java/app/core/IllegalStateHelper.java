package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class IllegalStateHelper {
    public static void throwUnexpected() {
        throw new NoWhenBranchMatchedException();
    }
}
