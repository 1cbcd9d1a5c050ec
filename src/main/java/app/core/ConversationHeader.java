/*
 * Immutable pair of a conversation's title and summary, kept as CharSequence so styled text stays
 * as given.
 */
package app.core;

public final class ConversationHeader {
    public final CharSequence title;
    public final CharSequence summary;

    public ConversationHeader(CharSequence title, CharSequence summary) {
        this.title = title;
        this.summary = summary;
    }
}
