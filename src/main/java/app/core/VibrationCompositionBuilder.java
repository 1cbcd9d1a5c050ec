/*
 * Builds a VibrationEffect composition, checking each requested primitive id against a set of
 * allowed ids. Allowed ids are added as given, id 2 can be replaced by id 1, and supported records
 * whether every request was added.
 */
package app.core;

import android.os.VibrationEffect;

import java.util.Set;

public final class VibrationCompositionBuilder {
    public final VibrationEffect.Composition composition;
    public final Set allowedPrimitives;
    /**
     * Starts true and can only turn false, which happens once any primitive could neither be added
     * nor replaced.
     */
    public boolean supported;

    public VibrationCompositionBuilder(VibrationEffect.Composition composition, Set allowedPrimitives) {
        this.composition = composition;
        this.allowedPrimitives = allowedPrimitives;
        this.supported = true;
    }

    // Primitive 2 falls back to primitive 1 when only that one is available.
    public final void addPrimitive(float scale, int primitiveId, int delay) {
        if (!this.allowedPrimitives.contains(primitiveId)) {
            AnimationConstants.Companion.getClass();
            // With only id 1 allowed, addPrimitive(0.5f, 2, 10) adds primitive 1 at scale 0.5 with
            // delay 10; if neither id is allowed, nothing is added and supported becomes false.
            if (primitiveId == 2 && this.allowedPrimitives.contains(1)) {
                this.composition.addPrimitive(1, scale, delay);
            } else {
                this.supported = false;
            }
        } else {
            this.composition.addPrimitive(primitiveId, scale, delay);
        }
    }
}
