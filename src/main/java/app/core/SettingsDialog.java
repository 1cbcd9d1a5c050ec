package app.core;

import android.content.Context;

import java.util.ArrayList;

/** A dialog of settings rows: sections, titles, messages, buttons and items, shown once built. */
public final class SettingsDialog {
    public final Context context;
    public final ArrayList<Object[]> rows = new ArrayList<>();
    public boolean shown;
    public boolean closed;

    public SettingsDialog(Context context) {
        this.context = context;
    }

    public final void addSection(CharSequence title, Object icon) {
        this.rows.add(new Object[]{"section", title});
    }

    public final void show() {
        this.shown = true;
    }

    /** Mask bit 4 makes the text not selectable. */
    public static void addMessage(SettingsDialog dialog, CharSequence text, boolean selectable, int mask) {
        dialog.rows.add(new Object[]{"message", text, (mask & 4) != 0 ? Boolean.FALSE : selectable});
    }

    public static void addTitle(SettingsDialog dialog, CharSequence title) {
        dialog.rows.add(new Object[]{"title", title});
    }

    public static void addButton(SettingsDialog dialog, CharSequence text, Object icon, Object tag, Object action, int mask) {
        dialog.rows.add(new Object[]{"button", text, action});
    }

    public static void addItem(SettingsDialog dialog, Object id, CharSequence title, Object description, Object icon,
            Object action, Object badge, boolean checked, boolean disabled, Object tag, Object extra, int mask) {
        dialog.rows.add(new Object[]{"item", id, title, action});
    }

    public static void close(SettingsDialog dialog) {
        dialog.closed = true;
    }
}
