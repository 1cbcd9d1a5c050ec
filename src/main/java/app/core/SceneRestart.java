/*
 * A function object that calls RenderVideoScene again with the video URL, positions, background
 * colour and position provider it captured at creation. It passes on the composer it receives and
 * returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Recomposes with the same arguments. */
public final class SceneRestart implements Function2<Object, Object, Object> {
    public final String videoUrl;
    public final java.util.List positions;
    public final long backgroundColor;
    public final Provider currentPositionProvider;
    public final int changed;

    public SceneRestart(String videoUrl, java.util.List positions, long backgroundColor, Provider currentPositionProvider, int changed) {
        this.videoUrl = videoUrl;
        this.positions = positions;
        this.backgroundColor = backgroundColor;
        this.currentPositionProvider = currentPositionProvider;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The low bit of changed is set on each call; for example, a captured 6 is passed as 7.
        VideoPlayerScreenKt.RenderVideoScene(this.videoUrl, this.positions, this.backgroundColor, this.currentPositionProvider, (SlotComposer) composer, this.changed | 1);
        return UnitValue.INSTANCE;
    }
}
