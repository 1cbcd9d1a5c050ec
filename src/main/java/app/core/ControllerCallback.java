/*
 * Media controller callback that, the first time its controller reports playing, detaches itself,
 * unblocks the controller's package on the tracker and then hands the tracker the current active
 * sessions.
 */
package app.core;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

/** Watches a controller of a blocked package; once it plays, the package is unblocked. */
public final class ControllerCallback extends MediaController.Callback {
    public final MediaSessionTracker tracker;
    public final MediaController controller;

    public ControllerCallback(MediaSessionTracker tracker, MediaController controller) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        // A null state or any other state, paused included, changes nothing.
        if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
            // Unregistering first keeps later state changes from unblocking the package again.
            controller.unregisterCallback(this);
            tracker.unblockPackage(controller.getPackageName());
            tracker.updateControllers(tracker.sessionManager.getActiveSessions(tracker.componentName));
        }
    }
}
