package app.core;

public final class TextContent {
    public final String text;

    public TextContent(String text) {
        this.text = text;
    }
}
