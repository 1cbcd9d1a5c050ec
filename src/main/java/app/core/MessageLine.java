package app.core;

import android.graphics.drawable.Drawable;

/** A sender's messages as one line of a conversation. */
public final class MessageLine {
    public final Drawable avatar;
    public final CharSequence name;
    public final String text;

    public MessageLine(Drawable avatar, CharSequence name, String text) {
        this.avatar = avatar;
        this.name = name;
        this.text = text;
    }
}
