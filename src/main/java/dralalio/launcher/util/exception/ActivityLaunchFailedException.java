package dralalio.launcher.util.exception;

/** An activity start that failed; error is the original failure. */
public final class ActivityLaunchFailedException extends Exception {
    public final Exception error;

    public ActivityLaunchFailedException(Exception error) {
        super(error);
        this.error = error;
    }
}
