/*
 * Binds a pair of route tasks on the TaskBinder it is invoked with, first then second, both built
 * from the same OnboardingRouteRegistry.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProviderLambda implements Function1 {
    public final int mode;
    public final OnboardingRouteRegistry scope;

    public ProviderLambda(OnboardingRouteRegistry onboardingRouteRegistry, int i) {
        this.mode = i;
        this.scope = onboardingRouteRegistry;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit result = Unit.INSTANCE;
        OnboardingRouteRegistry onboardingRouteRegistry = this.scope;
        // The argument must be a TaskBinder or the cast throws.
        TaskBinder dismissBackground = (TaskBinder) obj;
        // Mode 0 builds both tasks with variant 0; any other mode value, not just 1, falls to the
        // default and uses variant 1.
        switch (i) {
            case 0:
                dismissBackground.bindFirst(new FirstRouteTask(onboardingRouteRegistry, null, 0));
                dismissBackground.bindSecond(new SecondRouteTask(onboardingRouteRegistry, null, 0));
                // Both branches return the same shared Unit.
                return result;
            default:
                dismissBackground.bindFirst(new FirstRouteTask(onboardingRouteRegistry, null, 1));
                dismissBackground.bindSecond(new SecondRouteTask(onboardingRouteRegistry, null, 1));
                return result;
        }
    }
}
