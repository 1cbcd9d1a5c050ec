package app.core;

import android.media.MediaPlayer;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One video in a player, with its state as flows: playerState (a PlayerState), isPlaying,
 * duration (ms) and events (the player's info and error codes).
 */
public final class VideoPlayerSession implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    public final MediaEngine engine;
    public final MutableStateFlow playerState = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
    public final MutableStateFlow isPlaying = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow duration = StateFlowKt.MutableStateFlow(Long.valueOf(0L));
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public VideoPlayerSession(MediaEngine engine) {
        this.engine = engine;
        engine.session = this;
        MediaPlayer player = engine.player;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
    }

    public final void load(String videoUrl) {
        try {
            this.engine.player.setDataSource(videoUrl);
            this.engine.player.prepareAsync();
        } catch (Exception e) {
            this.playerState.setValue(new SourceErrorState(MediaPlayer.MEDIA_ERROR_IO));
            this.events.tryEmit(Integer.valueOf(MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.engine.onPrepared();
        this.duration.setValue(Long.valueOf(this.engine.getDurationMs()));
        this.playerState.setValue(PlayingState.INSTANCE);
        if (this.engine.playWhenReady) {
            this.engine.play();
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.isPlaying.setValue(Boolean.FALSE);
        this.playerState.setValue(EndedState.INSTANCE);
    }

    /**
     * Unreadable, malformed or unsupported media is a source error; a server or other failure
     * during playback is a playback error.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        this.isPlaying.setValue(Boolean.FALSE);
        if (extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_MALFORMED || extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
            this.playerState.setValue(new SourceErrorState(extra));
        } else if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            this.playerState.setValue(new PlaybackErrorState(what));
        } else {
            this.playerState.setValue(new ErrorState(what));
        }
        this.events.tryEmit(Integer.valueOf(what));
        return true;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        this.events.tryEmit(Integer.valueOf(what));
        return false;
    }
}
