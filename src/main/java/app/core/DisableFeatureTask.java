/*
 * Dialog button callback that disables the nearby-devices feature on every invocation, whatever
 * its kind. Completion and kind are stored, but invoke uses neither and returns Unit at once.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Button callback that turns the nearby-devices feature off. */
public final class DisableFeatureTask implements Function3 {
    public final NearbyDevicesFeature feature;
    public final Continuation completion;
    public final int kind;

    public DisableFeatureTask(NearbyDevicesFeature feature, Continuation completion, int kind) {
        this.feature = feature;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        this.feature.disable();
        return kotlin.Unit.INSTANCE;
    }
}
