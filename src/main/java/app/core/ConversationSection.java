package app.core;

import android.graphics.drawable.Drawable;

import java.util.List;

/** The messaging part of a notification: icon, title, the text of a single sender or lines per sender. */
public final class ConversationSection {
    public final Drawable icon;
    public final CharSequence title;
    public final CharSequence text;
    public final List lines;

    public ConversationSection(Drawable icon, CharSequence title, CharSequence text, List lines, int defaults) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.lines = lines;
    }
}
