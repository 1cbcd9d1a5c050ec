package app.core;

/** A disposable effect body; kind 2 releases the controller when disposed. */
public final class DisposableBody implements Action {
    public final int kind;
    public final VideoPlayerController player;

    public DisposableBody(int kind, VideoPlayerController player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public Object invoke(Object scope) {
        return (Runnable) this.player::release;
    }
}
