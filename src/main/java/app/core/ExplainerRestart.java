/*
 * Holds the arguments of a RenderValueExplainer call so that invoke can run it again with the
 * composer it is given.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Recomposes with the same arguments. */
public final class ExplainerRestart implements Function2<Object, Object, Object> {
    public final Integer stepIndex;
    public final int changed;
    public final int kind;

    public ExplainerRestart(Integer stepIndex, int changed, int kind) {
        this.stepIndex = stepIndex;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Each rerun sets the lowest bit of changed, whatever its earlier value; force and kind
        // are not read.
        VideoPlayerScreenKt.RenderValueExplainer(this.stepIndex, (SlotComposer) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
