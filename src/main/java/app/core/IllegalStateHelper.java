/*
 * Two static helpers that each throw Kotlin's NoWhenBranchMatchedException when called; the class
 * cannot be instantiated.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class IllegalStateHelper {
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
    public static void throwUnexpected() {
        throw new NoWhenBranchMatchedException();
    }
    private IllegalStateHelper() {
    }
}
