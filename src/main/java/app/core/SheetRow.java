/*
 * Data for one sheet row, whose kind constant chooses how SheetBuilder.row renders it. Key, title,
 * summary, icon and action are fixed when the row is created, while checked, locked,
 * linksClickable and onLongClick are set afterwards by the builder. checked also tracks a switch's
 * live state, and id is the row's index among the builder's items.
 */
package app.core;

/** One row of a sheet: text, header, item, option or switch. */
public final class SheetRow {
    public static final int TEXT = 0;
    public static final int HEADER = 1;
    public static final int ITEM = 2;
    public static final int OPTION = 3;
    public static final int SWITCH = 4;
    public static final int DIVIDER = 5;

    public final int kind;
    public final Object key;
    public final CharSequence title;
    public final CharSequence summary;
    public final Object icon;
    public final Object action;
    public final int id;
    public boolean checked, locked, linksClickable;
    public Object onLongClick;

    public SheetRow(int kind, Object key, CharSequence title, CharSequence summary, Object icon, Object action, boolean checked, int id) {
        this.kind = kind;
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.action = action;
        this.checked = checked;
        this.id = id;
    }
}
