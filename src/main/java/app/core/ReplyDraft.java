package app.core;

/** Reply text typed but not sent, for the conversation it was typed in. */
public final class ReplyDraft {
    public Object key;
    public long timestamp;
    public CharSequence text;
}
