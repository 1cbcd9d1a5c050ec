package app.core;

/** The Anycons section title; position is its index on the page. */
public final class AnyconsItem extends PageItem {
    public final int position;

    public AnyconsItem(CharSequence title, CharSequence summary, int position) {
        super("anycons", title, summary, null, null);
        this.position = position;
    }
}
