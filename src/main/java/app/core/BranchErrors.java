/*
 * Throws Kotlin's NoWhenBranchMatchedException for a when expression that matched no branch.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
