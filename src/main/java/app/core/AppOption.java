/*
 * A checkable menu option: it hands its type, id, title, icon and summary to ActionItem along with
 * a fixed 2 and two zeros, and keeps its own copies of them plus the checked and primary flags.
 */
package app.core;

/** A checkable option of the options menu. */
public final class AppOption extends ActionItem {
    public final ActionType type;
    public final long id;
    public final int iconRes;
    public final CharSequence title;
    public final CharSequence summary;
    public final boolean checked;
    public final boolean isPrimary;

    public AppOption(ActionType type, long id, int iconRes, CharSequence title, CharSequence summary, boolean checked, boolean isPrimary) {
        super(type, id, 2, title, iconRes, 0, 0, summary);
        this.type = type;
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.summary = summary;
        this.checked = checked;
        this.isPrimary = isPrimary;
    }
}
