/*
 * Supplies a notification's icon only when invoke runs: the drawable passed in when there is one,
 * otherwise the fallback icon for the record from the parser's icon provider.
 */
package app.core;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/** Gives the notification's main picture, else its small icon. */
public final class MessageIconLoader implements Function0 {
    public final NotificationMessageParser parser;
    public final Drawable drawable;
    public final NotificationRecord record;
    public final int kind;

    public MessageIconLoader(NotificationMessageParser parser, Drawable drawable, NotificationRecord record, int kind) {
        this.parser = parser;
        this.drawable = drawable;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The fallback is looked up again on each call and not kept.
        return drawable != null ? drawable : parser.getIconProvider().getFallbackIcon(record);
    }
}
