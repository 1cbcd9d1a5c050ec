/*
 * Re-renders the pointer overlay when the composer restarts this group. The constructor keeps
 * every argument of the first RenderPointerOverlay call, and invoke passes them back unchanged
 * together with the composer it is given.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Recomposes with the same arguments. */
public final class OverlayRestart implements Function2<Object, Object, Object> {
    public final java.util.List positions;
    public final VideoPlayerController player;
    public final Provider startPosition;
    public final Action onStart;
    public final Action onEnd;
    public final Provider currentPositionProvider;
    public final int changed;

    public OverlayRestart(java.util.List positions, VideoPlayerController player, Provider startPosition, Action onStart, Action onEnd, Provider currentPositionProvider, int changed) {
        this.positions = positions;
        this.player = player;
        this.startPosition = startPosition;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.currentPositionProvider = currentPositionProvider;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer argument must be a SlotComposer. The force argument is not read. Bit 1 is
        // ORed into the stored changed flags on every restart.
        VideoPlayerScreenKt.RenderPointerOverlay(this.positions, this.player, this.startPosition, this.onStart, this.onEnd, this.currentPositionProvider, (SlotComposer) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
