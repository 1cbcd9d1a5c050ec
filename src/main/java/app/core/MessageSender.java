package app.core;

import android.graphics.drawable.Icon;

/** The sender of a messaging-style message. */
public final class MessageSender {
    public CharSequence name;
    public String uri;
    public Icon icon;
    public String key;
    public boolean bot;
    public boolean important;
}
