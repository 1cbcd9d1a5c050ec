/*
 * Holds a notification's display data: its id, texts, extra lines, avatar, icon supplier, optional
 * picture with its description, actions and reply action. Nothing here parses or checks the data.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.List;

/** A notification as the launcher shows it. */
public final class ParsedNotification {
    public final long id;
    public final CharSequence title;
    public final CharSequence text;
    public final List lines;
    public final Drawable avatar;
    public final IconSupplier iconSupplier;
    public final BitmapIcon picture;
    public final String pictureDescription;
    public final List actions;
    public final ReplyAction replyAction;

    /**
     * Every argument is stored as given. The lists are not copied, so later changes to them show
     * through here.
     */
    public ParsedNotification(long id, CharSequence title, CharSequence text, List lines, Drawable avatar, IconSupplier iconSupplier,
            BitmapIcon picture, String pictureDescription, List actions, ReplyAction replyAction) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.lines = lines;
        this.avatar = avatar;
        this.iconSupplier = iconSupplier;
        this.picture = picture;
        this.pictureDescription = pictureDescription;
        this.actions = actions;
        this.replyAction = replyAction;
    }
}
