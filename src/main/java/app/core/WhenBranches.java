/*
 * Throws NoWhenBranchMatchedException for a Kotlin when that matched no branch.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranches {
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
