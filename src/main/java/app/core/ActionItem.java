package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/** A notification action as a button: title, icon and what it sends. */
public class ActionItem {
    /** Action icons are replaced through the IconMap. */
    public static boolean useActionIcons = true;
    public final Notification.Action action;
    public final CharSequence title;
    public final Drawable drawable;
    public final PendingIntent intent;
    public final Integer iconRes;

    /** As an entry of the item options menu: its option, id, view type and texts. */
    public ActionType type;
    public long id;
    public int viewType;
    public int titleRes;
    public int summaryRes;
    public CharSequence summary;

    public ActionItem(ActionType type, long id, int viewType) {
        this(type, id, viewType, null, 0, 0, 0, null);
    }

    public ActionItem(ActionType type, long id, int viewType, CharSequence title, int iconRes, int titleRes, int summaryRes, CharSequence summary) {
        this.action = null;
        this.title = title;
        this.drawable = null;
        this.intent = null;
        this.iconRes = iconRes;
        this.type = type;
        this.id = id;
        this.viewType = viewType;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.summary = summary;
    }

    public ActionItem(Notification.Action action, CharSequence title, Drawable drawable, PendingIntent intent, Integer iconRes) {
        this.action = action;
        this.title = title;
        this.drawable = drawable;
        this.intent = intent;
        this.iconRes = iconRes;
    }
}
