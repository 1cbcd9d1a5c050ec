/*
 * Holds the one TextStyle, typeface and size factor, for text.
 */
package core;

public final class TextConfig {
    public final TextStyle style;

    public TextConfig(TextStyle style) {
        this.style = style;
    }
}
