package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

/** The pictures shown with a notification: sender avatars, large icon, app icon, small icon. */
public final class IconProvider implements IconPackManager {
    public final Context context;
    public Object activeIconPack;
    /** The value observers were last told about; listeners hear each change. */
    public Object current;
    public final ListenerList changeListeners = new ListenerList();

    public IconProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object getActiveIconPack() {
        return this.activeIconPack;
    }

    public final void notifyChanged(Object value) {
        this.current = value;
        for (Object listener : this.changeListeners) {
            ((kotlin.jvm.functions.Function1) listener).invoke(value);
        }
    }

    private Drawable load(Icon icon, int size) {
        Drawable drawable = icon != null ? icon.loadDrawable(context) : null;
        if (drawable != null && size > 0) {
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    /** The sender's own picture, null when the sender has none. */
    public final Drawable loadIcon(MessageSender sender, int size, boolean inGroup) {
        return load(sender.icon, size);
    }

    /** The notification's large icon. */
    public final Drawable getBigIcon(NotificationRecord record) {
        return load(record.payload.getLargeIcon(), 0);
    }

    /** The icon of the app that posted the notification. */
    public final Drawable getAvatar(NotificationRecord record) {
        try {
            return context.getPackageManager().getApplicationIcon(record.pkg.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The notification's small icon. */
    public final Drawable getFallbackIcon(NotificationRecord record) {
        return load(record.payload.getSmallIcon(), 0);
    }
}
