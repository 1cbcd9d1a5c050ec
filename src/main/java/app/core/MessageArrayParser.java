/*
 * Turns the parcelled messages array into MessagingItem objects in order, skipping entries that
 * are not Bundles or have no "text".
 */
package app.core;

import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads the messages of a messaging-style notification (extras "android.messages"). */
public final class MessageArrayParser {
    private MessageArrayParser() {}

    public static ArrayList parse(Parcelable[] messages) {
        ArrayList items = new ArrayList();
        for (Parcelable message : messages) {
            if (!(message instanceof Bundle)) {
                continue;
            }
            Bundle bundle = (Bundle) message;
            CharSequence text = bundle.getCharSequence("text");
            if (text == null) {
                continue;
            }
            MessageSender sender = null;
            // The "sender_person" Person is read only when FlagConstants.IS_P_OR_LATER is set;
            // otherwise only the plain "sender" name can supply the sender.
            Person person = FlagConstants.IS_P_OR_LATER ? SizeSpec.asPerson(bundle.getParcelable("sender_person")) : null;
            // A Person takes precedence over "sender". With neither, sender stays null, which
            // MessagingItem treats as the user; for example, a bundle holding only the text "hi"
            // becomes an item with a null sender.
            if (person != null) {
                sender = SenderMapper.fromPerson(person);
            } else if (bundle.getCharSequence("sender") != null) {
                sender = new MessageSender();
                sender.name = bundle.getCharSequence("sender");
            }
            items.add(new MessagingItem(sender, text));
        }
        return items;
    }
}
