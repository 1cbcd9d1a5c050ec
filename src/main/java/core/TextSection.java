/*
 * An alphabet-wave section whose content is the given string.
 */
package core;

public final class TextSection extends Section {
    public final String text;

    public TextSection(String text) {
        this.text = text;
    }
}
