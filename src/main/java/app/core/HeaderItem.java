package app.core;

public final class HeaderItem extends PageItem {
    public HeaderItem(CharSequence title) {
        super(null, title, null, null, null);
    }
}
