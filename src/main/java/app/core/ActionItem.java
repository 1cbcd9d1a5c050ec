package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/** A notification action as a button: title, icon and what it sends. */
public final class ActionItem {
    /** Action icons are replaced through the IconMap. */
    public static boolean useActionIcons = true;
    public final Notification.Action action;
    public final CharSequence title;
    public final Drawable drawable;
    public final PendingIntent intent;
    public final Integer iconRes;

    public ActionItem(Notification.Action action, CharSequence title, Drawable drawable, PendingIntent intent, Integer iconRes) {
        this.action = action;
        this.title = title;
        this.drawable = drawable;
        this.intent = intent;
        this.iconRes = iconRes;
    }
}
