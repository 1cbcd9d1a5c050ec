package app.core;

/** An error's text and whether links in it were made clickable. */
public final class ErrorMessage {
    public final CharSequence text;
    public final boolean linkified;

    public ErrorMessage(CharSequence text, boolean linkified) {
        this.text = text;
        this.linkified = linkified;
    }
}
