/*
 * Builds a player from the factory, attaches a listener, and sets looping, volume and the media
 * item before preparing with play-when-ready on, so playback starts as soon as it can. Player
 * callbacks are mapped into two ValueStreams: playbackState holds the loading, buffering, playing,
 * ended, idle or error state, and playingState holds whether frames are advancing. pause, resume,
 * seekTo and release pass straight to the player.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

/** Plays one looping video on a player from playerFactory and publishes its state. */
public final class VideoPlayerController {
    public static final Object Companion = new Object();
    public final String url;
    public final TaskScope scope;
    public final Player player;
    /**
     * Starts idle; the constructor sets it to loading once prepare has been requested.
     */
    public final ValueStream playbackState = new ValueStream(IdleState.INSTANCE);
    public final ValueStream playingState = new ValueStream(Boolean.FALSE);

    public VideoPlayerController(String url, TaskScope scope, Object listener, boolean muted, boolean autoLoop, float volume,
            Function0 playerFactory, Object mediaSourceFactory, Object cache, Object settings) {
        this.url = url;
        this.scope = scope;
        this.player = (Player) playerFactory.invoke();
        this.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // An idle report that follows an error is ignored, so it cannot overwrite the
                // ErrorState set by onPlayerError.
                if (state == Player.STATE_IDLE && player.getPlayerError() != null) {
                    return;
                }
                // READY maps to PlayingState even while playback is paused; playingState tells
                // whether the video is actually playing.
                playbackState.setValue(state == Player.STATE_BUFFERING ? BufferingState.INSTANCE : state == Player.STATE_READY ? PlayingState.INSTANCE : state == Player.STATE_ENDED ? EndedState.INSTANCE : IdleState.INSTANCE);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                playingState.setValue(isPlaying);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Only the numeric error code is kept.
                playbackState.setValue(new ErrorState(error.errorCode));
            }
        });
        // With REPEAT_MODE_ONE the item restarts at its end, so EndedState is reached only when
        // looping is off.
        this.player.setRepeatMode(autoLoop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // Muting overrides volume; e.g. muted with volume 0.8 plays at 0.
        this.player.setVolume(muted ? 0.0f : volume);
        this.player.setMediaItem(MediaItem.fromUri(url));
        this.player.prepare();
        this.player.setPlayWhenReady(true);
        this.playbackState.setValue(LoadingState.INSTANCE);
    }

    public void pause() {
        this.player.pause();
    }

    public void resume() {
        this.player.play();
    }

    /**
     * A released player cannot be used again; ValueExplainerFragment calls this from
     * onDestroyView.
     */
    public void release() {
        this.player.release();
    }

    /** Seeks to a raw duration. */
    public void seekTo(long position) {
        this.player.seekTo((long) TimeSpan.toDouble(position, kotlin.time.DurationUnit.MILLISECONDS));
    }

    /** The playback position as a raw duration. */
    public long position() {
        // The player's position in milliseconds is turned into a kotlin.time Duration value.
        return kotlin.time.DurationKt.toDuration(this.player.getCurrentPosition(), kotlin.time.DurationUnit.MILLISECONDS);
    }

    /** The video's length as a raw duration (0 while unknown). */
    public long length() {
        // getDuration is negative (C.TIME_UNSET) while the length is unknown, and that case
        // becomes 0.
        long duration = this.player.getDuration();
        return kotlin.time.DurationKt.toDuration(duration < 0 ? 0L : duration, kotlin.time.DurationUnit.MILLISECONDS);
    }
}
