package dralalio.launcher.util;

/** A switch reached a value it has no case for. */
public final class SwitchCaseException extends IllegalStateException {
    public SwitchCaseException(int value) {
        super("Unexpected value: " + value);
    }
}
