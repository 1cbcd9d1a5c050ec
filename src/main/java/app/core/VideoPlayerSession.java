/*
 * Registers itself as the MediaEngine's session and as a listener on its player, then turns player
 * callbacks into flows. playerState starts at loading, becomes playing on ready and ended at the
 * end, and becomes one of three error states on failure. isPlaying mirrors the player, duration is
 * read from the engine on each ready, and events carries every raw state and error code. load only
 * sets the item and prepares; it does not request playback.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One video in a player, with its state as flows: playerState (a PlayerState), isPlaying,
 * duration (ms) and events (the player's playback states and error codes).
 */
public final class VideoPlayerSession implements Player.Listener {
    public final MediaEngine engine;
    public final MutableStateFlow playerState = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
    public final MutableStateFlow isPlaying = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow duration = StateFlowKt.MutableStateFlow(Long.valueOf(0L));
    /**
     * With no replay and a 16-slot buffer that drops the oldest entry, tryEmit never fails or
     * suspends. With no collectors, the values are simply discarded.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public VideoPlayerSession(MediaEngine engine) {
        this.engine = engine;
        // The engine gets its back reference before the listener is attached.
        engine.session = this;
        engine.player.addListener(this);
    }

    public final void load(String videoUrl) {
        this.engine.player.setMediaItem(MediaItem.fromUri(videoUrl));
        this.engine.player.prepare();
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Buffering and idle leave playerState unchanged and appear only in events.
        if (state == Player.STATE_READY) {
            // Duration is read again on every READY, so it follows any new media item.
            this.duration.setValue(Long.valueOf(this.engine.getDurationMs()));
            this.playerState.setValue(PlayingState.INSTANCE);
        } else if (state == Player.STATE_ENDED) {
            this.playerState.setValue(EndedState.INSTANCE);
        }
        // States and error codes share this Integer flow and differ only by range: player states
        // are 1 to 4, and error codes are 1000 and up.
        this.events.tryEmit(Integer.valueOf(state));
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        this.isPlaying.setValue(Boolean.valueOf(playing));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Track changes go straight to the engine.
        this.engine.onTracksChanged(tracks);
    }

    /**
     * Unreadable, malformed or unsupported media (input/output and parsing errors) is a source
     * error; a decoder or audio failure during playback is a playback error.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        // isPlaying is cleared at once rather than waiting for the player's own callback.
        this.isPlaying.setValue(Boolean.FALSE);
        int code = error.errorCode;
        // The range runs from 2000 up to, but not including, 4001; e.g.
        // ERROR_CODE_PARSING_CONTAINER_MALFORMED (3001) becomes a SourceErrorState.
        if (code >= PlaybackException.ERROR_CODE_IO_UNSPECIFIED && code < PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) {
            this.playerState.setValue(new SourceErrorState(code));
        } else if (code >= PlaybackException.ERROR_CODE_DECODER_INIT_FAILED && code < PlaybackException.ERROR_CODE_DRM_UNSPECIFIED) {
            // This covers decoder codes from 4001 and audio codes below 6000; e.g.
            // ERROR_CODE_AUDIO_TRACK_INIT_FAILED (5001) becomes a PlaybackErrorState.
            this.playerState.setValue(new PlaybackErrorState(code));
        } else {
            // Everything else, including the general 1000-range codes and DRM codes from 6000 up,
            // becomes a plain ErrorState.
            this.playerState.setValue(new ErrorState(code));
        }
        this.events.tryEmit(Integer.valueOf(code));
    }
}
