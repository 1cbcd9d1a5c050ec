/*
 * A Provider whose get pauses the controller for kind 0 and resumes it for any other kind, then
 * returns the shared Unit value.
 */
package app.core;

/** Pauses (0) or resumes (1) the controller. */
public final class PlayerLifecycleCallback implements Provider {
    public final VideoPlayerController player;
    public final int kind;

    public PlayerLifecycleCallback(VideoPlayerController player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only 0 pauses; 1 and every other value fall through to resume.
        if (this.kind == 0) {
            this.player.pause();
        } else {
            this.player.resume();
        }
        return UnitValue.INSTANCE;
    }
}
