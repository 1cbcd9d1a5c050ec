/*
 * Acts only on resume, pause and destroy events. Create, start and stop pass through with no
 * effect. kind is stored but plays no part in which engine call is made.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a player session to a lifecycle: it plays while resumed, pauses when paused and is
 * released when destroyed.
 */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final VideoPlayerSession session;
    public final Lifecycle lifecycle;

    public PlayerLifecycleObserver(int kind, VideoPlayerSession session, Lifecycle lifecycle) {
        this.kind = kind;
        this.session = session;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            this.session.engine.play();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            this.session.engine.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            this.session.engine.release();
            // Detaching after release drops the lifecycle's reference to this observer. The
            // observer can only detach itself from a lifecycle it was added to, so the one passed
            // in must be the one observed.
            this.lifecycle.removeObserver(this);
        }
    }
}
