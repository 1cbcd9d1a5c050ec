package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A player bound to a lifecycle: paused with it, resumed with it, released on destroy. */
public final class MediaPlaybackController {
    public final MediaPlayerHandle player;
    public final AudioFocusHolder audioFocus;
    public final CoroutineScope scope;
    public boolean pausedByLifecycle;

    public MediaPlaybackController(MediaPlayerHandle player, AudioFocusHolder audioFocus, CoroutineScope scope) {
        this.player = player;
        this.audioFocus = audioFocus;
        this.scope = scope;
    }

    public void resumePlayback() {
        this.player.setPlaying(true);
    }
}
