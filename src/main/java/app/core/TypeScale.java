/*
 * Immutable pair of text styles, a primary and a secondary, stored as given.
 */
package app.core;

public final class TypeScale {
    public final TextStyle primaryStyle;
    public final TextStyle secondaryStyle;

    public TypeScale(TextStyle primaryStyle, TextStyle secondaryStyle) {
        this.primaryStyle = primaryStyle;
        this.secondaryStyle = secondaryStyle;
    }
}
