/*
 * Wraps one ExoPlayer built from the context and checks a released flag before each playback call,
 * so nothing reaches the player after release. onTracksChanged mirrors the player's track groups
 * into the TrackGroupList inside playbackInfo. release sets the flag, frees the player and sets
 * the bound session's isPlaying to false.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Plays a video with Media3's ExoPlayer. Commands are the player's: 16 current media item
 * (position, duration), 30 tracks.
 */
public final class MediaEngine {
    public static final int COMMAND_GET_CURRENT_MEDIA_ITEM = Player.COMMAND_GET_CURRENT_MEDIA_ITEM;
    public static final int COMMAND_GET_TRACKS = Player.COMMAND_GET_TRACKS;
    public final Context context;
    public final ExoPlayer player;
    /**
     * Captured once in the constructor, so verifyThread compares loopers without asking the
     * player.
     */
    public final Looper applicationLooper;
    /**
     * The nested objects hold one fixed TrackGroupList that onTracksChanged clears and refills in
     * place, so anyone holding that list sees each update.
     */
    public final PlaybackInfo playbackInfo = new PlaybackInfo(new TrackSelectorResult(new TrackInfo(new TrackGroupList())));
    public VideoPlayerSession session;
    public boolean released;

    public MediaEngine(Context context) {
        this.context = context;
        this.player = new ExoPlayer.Builder(context).build();
        this.applicationLooper = this.player.getApplicationLooper();
    }

    public final void setSurfaceView(SurfaceView surfaceView) {
        this.player.setVideoSurfaceView(surfaceView);
    }

    public final boolean isCommandAvailable(int command) {
        // Once released, every command reports unavailable; for example, COMMAND_GET_TRACKS gives
        // false.
        return !this.released && this.player.isCommandAvailable(command);
    }

    public final void verifyThread() {
        // ExoPlayer is used from its application looper, so any other thread, such as a background
        // worker, gets an IllegalStateException here.
        if (Looper.myLooper() != this.applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** Copies the player's tracks: one group per track group, with which of its tracks are selected. */
    final void onTracksChanged(Tracks tracks) {
        // The cast holds because the field initializer builds the tracks as a TrackInfo.
        TrackGroupList groups = ((TrackInfo) this.playbackInfo.trackSelectorResult.tracks).groups;
        groups.clear();
        for (Tracks.Group group : tracks.getGroups()) {
            // Both arrays are sized per group and share indexes. For example, an audio group of
            // two tracks with only the first selected gives two formats with their languages and
            // selected {true, false}.
            TrackFormat[] formats = new TrackFormat[group.length];
            boolean[] selected = new boolean[group.length];
            for (int i = 0; i < group.length; i++) {
                formats[i] = new TrackFormat(group.getTrackFormat(i).language);
                selected[i] = group.isTrackSelected(i);
            }
            groups.add(new TrackGroupInfo(new MediaGroup(group.getType(), formats), selected));
        }
    }

    public final long getDurationMs() {
        // ExoPlayer reports C.TIME_UNSET, a negative value, while the duration is unknown, and the
        // max turns that into 0.
        return this.released ? 0L : Math.max(0L, this.player.getDuration());
    }

    public final long getPositionMs() {
        return this.released ? 0L : this.player.getCurrentPosition();
    }

    public final void play() {
        if (!this.released) {
            this.player.play();
        }
    }

    public final void pause() {
        if (!this.released) {
            this.player.pause();
        }
    }

    public final void seekTo(long positionMs) {
        if (!this.released) {
            this.player.seekTo(positionMs);
        }
    }

    public final void release() {
        if (!this.released) {
            // The flag is set before the player is released, so a second call does nothing and
            // later calls see the player as gone.
            this.released = true;
            this.player.release();
            if (this.session != null) {
                this.session.isPlaying.setValue(Boolean.FALSE);
            }
        }
    }
}
