package dralalio.launcher.util.exception;

public class PvException extends Exception {
}
