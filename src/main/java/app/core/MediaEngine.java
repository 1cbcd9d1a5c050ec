package app.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Plays a video with the platform's MediaPlayer. Commands follow the numbering of a player's
 * command set: 16 current media item (position, duration), 30 tracks.
 */
public final class MediaEngine implements SurfaceHolder.Callback {
    public static final int COMMAND_GET_CURRENT_MEDIA_ITEM = 16;
    public static final int COMMAND_GET_TRACKS = 30;
    public final Context context;
    public final MediaPlayer player = new MediaPlayer();
    public final Looper applicationLooper;
    public final PlaybackInfo playbackInfo = new PlaybackInfo(new TrackSelectorResult(new TrackInfo(new TrackGroupList())));
    public VideoPlayerSession session;
    public boolean prepared;
    public boolean released;
    public boolean playWhenReady;

    public MediaEngine(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        this.applicationLooper = looper != null ? looper : Looper.getMainLooper();
    }

    public final void setSurfaceView(SurfaceView surfaceView) {
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (!this.released) {
            this.player.setDisplay(holder);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (!this.released) {
            this.player.setDisplay(null);
        }
    }

    public final boolean isCommandAvailable(int command) {
        return this.prepared && !this.released && (command == COMMAND_GET_CURRENT_MEDIA_ITEM || command == COMMAND_GET_TRACKS);
    }

    public final void verifyThread() {
        if (Looper.myLooper() != this.applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /**
     * Reads the media's tracks once it is prepared: one group per track, with the track selected
     * when the player plays it.
     */
    final void onPrepared() {
        this.prepared = true;
        TrackGroupList groups = ((TrackInfo) this.playbackInfo.trackSelectorResult.tracks).groups;
        groups.clear();
        MediaPlayer.TrackInfo[] tracks;
        try {
            tracks = this.player.getTrackInfo();
        } catch (RuntimeException e) {
            return;
        }
        if (tracks == null) {
            return;
        }
        for (int i = 0; i < tracks.length; i++) {
            int platformType = tracks[i].getTrackType();
            int type;
            if (platformType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                type = TrackGroupInfo.TYPE_VIDEO;
            } else if (platformType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                type = TrackGroupInfo.TYPE_AUDIO;
            } else {
                type = TrackGroupInfo.TYPE_TEXT;
            }
            boolean selected;
            try {
                selected = this.player.getSelectedTrack(platformType) == i;
            } catch (RuntimeException e) {
                selected = false;
            }
            MediaGroup group = new MediaGroup(type, new TrackFormat[]{new TrackFormat(tracks[i].getLanguage())});
            groups.add(new TrackGroupInfo(group, new boolean[]{selected}));
        }
    }

    public final long getDurationMs() {
        return this.prepared && !this.released ? this.player.getDuration() : 0L;
    }

    public final long getPositionMs() {
        return this.prepared && !this.released ? this.player.getCurrentPosition() : 0L;
    }

    public final void play() {
        this.playWhenReady = true;
        if (this.prepared && !this.released) {
            this.player.start();
            if (this.session != null) {
                this.session.isPlaying.setValue(Boolean.TRUE);
                this.session.playerState.setValue(PlayingState.INSTANCE);
            }
        }
    }

    public final void pause() {
        this.playWhenReady = false;
        if (this.prepared && !this.released && this.player.isPlaying()) {
            this.player.pause();
        }
        if (this.session != null) {
            this.session.isPlaying.setValue(Boolean.FALSE);
        }
    }

    public final void seekTo(long positionMs) {
        if (this.prepared && !this.released) {
            this.player.seekTo((int) positionMs);
        }
    }

    public final void release() {
        if (!this.released) {
            this.released = true;
            this.player.release();
            if (this.session != null) {
                this.session.isPlaying.setValue(Boolean.FALSE);
            }
        }
    }
}
