/*
 * Copies the fields of an Android Person into a new MessageSender.
 */
package app.core;

import android.app.Person;

public final class SenderMapper {
    private SenderMapper() {}

    /**
     * android.app.Person needs API level 28, and each call returns a separate sender.
     */
    public static MessageSender fromPerson(Person person) {
        MessageSender sender = new MessageSender();
        sender.name = person.getName();
        sender.uri = person.getUri();
        sender.icon = person.getIcon();
        sender.key = person.getKey();
        sender.bot = person.isBot();
        sender.important = person.isImportant();
        return sender;
    }
}
