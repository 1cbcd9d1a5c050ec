package dralalio.launcher.backup.widgets;

/** Why a backed-up widget could not be restored. */
public abstract class WidgetRestoreException extends Exception {
    public final String message;

    public WidgetRestoreException(String message) {
        super(message);
        this.message = message;
    }

    /** The system's widget service was not available. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable(String message) {
            super(message);
        }
    }
}
