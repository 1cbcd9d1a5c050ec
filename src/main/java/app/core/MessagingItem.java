package app.core;

/** One message; a null sender is the user. */
public final class MessagingItem {
    public final MessageSender sender;
    public final CharSequence text;

    public MessagingItem(MessageSender sender, CharSequence text) {
        this.sender = sender;
        this.text = text;
    }
}
