package app.core;

/** A button of a sheet; its id is its place among the sheet's items. */
public final class SheetButton {
    public final CharSequence text;
    public final int id;
    public final int layoutRes;
    public final ButtonRole role;
    public final String tag;
    public final Object action;

    public SheetButton(CharSequence text, int id, int layoutRes, ButtonRole role, String tag, Object action) {
        this.text = text;
        this.id = id;
        this.layoutRes = layoutRes;
        this.role = role;
        this.tag = tag;
        this.action = action;
    }
}
