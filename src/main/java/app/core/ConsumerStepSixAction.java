/*
 * Stateless singleton Function1 that adds one primitive with the fixed values 0.15f, 5 and 650 to
 * the given VibrationCompositionBuilder.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Haptic step: one primitive added to the composition. */
public final class ConsumerStepSixAction implements Function1 {
    public static final ConsumerStepSixAction INSTANCE = new ConsumerStepSixAction();

    @Override
    public final Object invoke(Object builder) {
        ((VibrationCompositionBuilder) builder).addPrimitive(0.15f, 5, 650);
        return Unit.INSTANCE;
    }
}
