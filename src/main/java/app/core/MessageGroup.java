/*
 * Starts a run of messages from its first item and takes that item's sender; the list is mutable,
 * so more items can be appended.
 */
package app.core;

import java.util.ArrayList;

/** Consecutive messages of one sender. */
public final class MessageGroup {
    public final MessageSender sender;
    public final ArrayList messages = new ArrayList();

    public MessageGroup(MessagingItem first) {
        this.sender = first.sender;
        this.messages.add(first);
    }
}
