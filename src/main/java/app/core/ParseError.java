package app.core;

/** A failed parse: the message and the text that was parsed. */
public final class ParseError extends RuntimeException {
    public final int kind;
    public final String input;
    public final boolean recoverable;

    public ParseError(int kind, String message, String input, boolean recoverable) {
        super(message);
        this.kind = kind;
        this.input = input;
        this.recoverable = recoverable;
    }
}
