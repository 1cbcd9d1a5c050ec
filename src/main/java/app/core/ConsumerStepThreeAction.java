/*
 * Stateless singleton Function1 that adds one primitive with the fixed values 0.5f, 2 and 0 to the
 * given VibrationCompositionBuilder.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Haptic step: one primitive added to the composition. */
public final class ConsumerStepThreeAction implements Function1 {
    public static final ConsumerStepThreeAction INSTANCE = new ConsumerStepThreeAction();

    @Override
    public final Object invoke(Object builder) {
        ((VibrationCompositionBuilder) builder).addPrimitive(0.5f, 2, 0);
        return Unit.INSTANCE;
    }
}
