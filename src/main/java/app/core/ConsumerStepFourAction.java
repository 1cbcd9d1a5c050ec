/*
 * Stateless singleton Function1 that adds one primitive with the fixed values 0.4f, 8 and 0 to the
 * given VibrationCompositionBuilder.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Haptic step: one primitive added to the composition. */
public final class ConsumerStepFourAction implements Function1 {
    public static final ConsumerStepFourAction INSTANCE = new ConsumerStepFourAction();

    @Override
    public final Object invoke(Object builder) {
        ((VibrationCompositionBuilder) builder).addPrimitive(0.4f, 8, 0);
        return Unit.INSTANCE;
    }
}
