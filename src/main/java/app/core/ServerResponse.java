package app.core;

/** A server's answer: the status code and the body text. */
public final class ServerResponse {
    public final int code;
    public final String body;

    public ServerResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
