package app.core;

/** Dialog content showing one text highlighted (mask bit 2: not selectable). */
public final class HighlightedText implements DialogListener {
    public final String text;
    public final boolean selectable;

    public HighlightedText(String text, int mask) {
        this.text = text;
        this.selectable = (mask & 2) == 0;
    }
}
