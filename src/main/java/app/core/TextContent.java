package app.core;

/** Plain text to lay out. */
public final class TextContent {
    public final String text;

    public TextContent(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
