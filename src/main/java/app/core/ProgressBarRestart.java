/*
 * Re-runs RenderProgressBar with the arguments it captured, for when the composer asks to
 * recompose that call.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Recomposes with the same arguments. */
public final class ProgressBarRestart implements Function2<Object, Object, Object> {
    public final java.util.List positions;
    public final Provider startPosition;
    public final Provider endPosition;
    public final UiModifier modifier;
    public final int changed;

    public ProgressBarRestart(java.util.List positions, Provider startPosition, Provider endPosition, UiModifier modifier, int changed) {
        this.positions = positions;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The lowest bit of changed is always set on the way back in, e.g. a captured 4 is passed
        // as 5 and 5 stays 5.
        VideoPlayerScreenKt.RenderProgressBar(this.positions, this.startPosition, this.endPosition, this.modifier, (SlotComposer) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
