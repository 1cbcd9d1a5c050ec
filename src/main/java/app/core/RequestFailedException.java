package app.core;

/** The server answered with an error status (code 0: it could not be reached). */
public final class RequestFailedException extends Exception {
    public final int code;
    public final String body;

    public RequestFailedException(int code, String body) {
        super("Server answered " + code + ": " + body);
        this.code = code;
        this.body = body;
    }
}
