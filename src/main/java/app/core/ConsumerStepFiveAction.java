/*
 * Stateless singleton Function1 that adds one primitive with the fixed values 0.33f, 1 and 10 to
 * the given VibrationCompositionBuilder.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Haptic step: one primitive added to the composition. */
public final class ConsumerStepFiveAction implements Function1 {
    public static final ConsumerStepFiveAction INSTANCE = new ConsumerStepFiveAction();

    @Override
    public final Object invoke(Object builder) {
        ((VibrationCompositionBuilder) builder).addPrimitive(0.33f, 1, 10);
        return Unit.INSTANCE;
    }
}
