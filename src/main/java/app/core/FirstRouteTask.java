/*
 * Holds an OnboardingRouteRegistry, a continuation and an int mode as three final fields, with no
 * behavior of its own.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FirstRouteTask {
    public final OnboardingRouteRegistry registry;
    public final Continuation completion;
    public final int mode;

    public FirstRouteTask(OnboardingRouteRegistry registry, Continuation completion, int mode) {
        this.registry = registry;
        this.completion = completion;
        this.mode = mode;
    }
}
