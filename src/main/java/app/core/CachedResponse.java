/*
 * Stores a cached response's status code, send and receive times, headers, body and source as
 * given, with no checks; body and source are untyped Objects.
 */
package app.core;

/** A cached response's status, send and receive times and headers. */
public final class CachedResponse {
    public final int code;
    public final long sentAt;
    public final long receivedAt;
    public final HeaderMap headers;
    public final Object body;
    public final Object source;

    public CachedResponse(int code, long sentAt, long receivedAt, HeaderMap headers, Object body, Object source) {
        this.code = code;
        this.sentAt = sentAt;
        this.receivedAt = receivedAt;
        this.headers = headers;
        this.body = body;
        this.source = source;
    }
}
