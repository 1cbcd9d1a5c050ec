package app.core;

/** A request's button text and summary, and the request itself. */
public final class RequestResult {
    public final CharSequence text;
    public final CharSequence summary;
    /** The same as text, as a title. */
    public final CharSequence title;
    public final Runnable request;

    public RequestResult(CharSequence text, CharSequence summary, Runnable request) {
        this.text = text;
        this.summary = summary;
        this.title = text;
        this.request = request;
    }
}
