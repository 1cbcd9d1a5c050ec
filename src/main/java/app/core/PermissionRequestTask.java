/*
 * Adapts a three-argument button callback into one call. Each invoke asks the feature to request
 * its permission and then returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Button callback that asks for the nearby-devices permission. */
public final class PermissionRequestTask implements Function3 {
    public final NearbyDevicesFeature feature;
    /**
     * This flag is fixed at construction and is passed unchanged to requestPermission on every
     * invoke.
     */
    public final boolean afterRationale;
    public final Continuation completion;
    public final int kind;

    public PermissionRequestTask(NearbyDevicesFeature feature, boolean afterRationale, Continuation completion, int kind) {
        this.feature = feature;
        this.afterRationale = afterRationale;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        this.feature.requestPermission(this.afterRationale);
        return kotlin.Unit.INSTANCE;
    }
}
