package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ValueFactory {
    /**
     * Piecewise-linear lookup of value in from, mapped to to. The sign is kept; below the first
     * point the line runs from (0, 0); past the last point the last ratio applies.
     */
    public static float interpolate(float value, float[] from, float[] to) {
        float abs = Math.abs(value);
        float sign = Math.signum(value);
        int last = from.length - 1;
        if (abs >= from[last]) {
            return from[last] == 0.0f ? 0.0f : value * (to[last] / from[last]);
        }
        float startFrom = 0.0f;
        float startTo = 0.0f;
        int i = 0;
        while (abs >= from[i]) {
            startFrom = from[i];
            startTo = to[i];
            i++;
        }
        float endFrom = from[i];
        float endTo = to[i];
        float fraction = endFrom == startFrom ? 0.0f : (abs - startFrom) / (endFrom - startFrom);
        return sign * (startTo + (endTo - startTo) * fraction);
    }

    /** A new observable state holding value. */
    public static MutableStateFlow of(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** A new state value. */
    public static MutableValue mutableValueOf(Object value) {
        return new MutableValue(value);
    }

    /** Reads nothing into the composition: no value is tracked. */
    public static void track(Object value, SlotComposer composer) {
    }
}
