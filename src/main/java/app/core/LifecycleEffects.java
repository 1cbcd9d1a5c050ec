/*
 * Hooks a callback to the pause or resume event of a lifecycle owner. The owner is the one passed
 * in or, if none is passed, the composer's lifecycle-owner local. The observer is then remembered
 * in the composer's slot.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEffects {
    /** Runs callback on each event of the composition's lifecycle owner (PlatformLocals.LIFECYCLE_OWNER). */
    public static void onEvent(LifecycleEventKind kind, LifecycleOwner owner, Provider callback, SlotComposer composer, int changed) {
        LifecycleOwner target = owner != null ? owner : (LifecycleOwner) composer.consume(PlatformLocals.LIFECYCLE_OWNER);
        Object slot = composer.rememberedValue();
        if (target == null || slot != ComposerEmpty.INSTANCE) {
            return;
        }
        Lifecycle.Event event = kind == LifecycleEventKind.ON_PAUSE ? Lifecycle.Event.ON_PAUSE : Lifecycle.Event.ON_RESUME;
        LifecycleEventObserver observer = (source, e) -> {
            if (e == event) {
                callback.get();
            }
        };
        target.getLifecycle().addObserver(observer);
        composer.updateRememberedValue(observer);
    }
}
