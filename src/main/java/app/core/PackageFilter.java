/*
 * Works as a predicate over media controllers: it keeps a controller only while a playback state
 * exists and that state is not none, stopped or error.
 */
package app.core;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import kotlin.jvm.functions.Function1;

/** Keeps the controllers with a live session: playing, paused, buffering and the like. */
public final class PackageFilter implements Function1<Object, Boolean> {
    public final MediaSessionTracker tracker;

    public PackageFilter(MediaSessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Boolean invoke(Object item) {
        // Each item must be a MediaController, or the cast throws.
        PlaybackState state = ((MediaController) item).getPlaybackState();
        // A controller with no playback state yet is dropped.
        if (state == null) {
            return false;
        }
        int value = state.getState();
        return value != PlaybackState.STATE_NONE && value != PlaybackState.STATE_STOPPED && value != PlaybackState.STATE_ERROR;
    }
}
