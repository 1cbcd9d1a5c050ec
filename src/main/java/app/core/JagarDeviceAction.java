/*
 * Function that casts its argument to VibrationCompositionBuilder and adds one primitive with the
 * arguments 0.33f, 1 and 10. Any other argument type throws ClassCastException; the shared
 * INSTANCE holds no state.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Haptic step: one primitive added to the composition. */
public final class JagarDeviceAction implements Function1 {
    public static final JagarDeviceAction INSTANCE = new JagarDeviceAction();

    @Override
    public final Object invoke(Object builder) {
        ((VibrationCompositionBuilder) builder).addPrimitive(0.33f, 1, 10);
        return Unit.INSTANCE;
    }
}
