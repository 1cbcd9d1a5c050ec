/*
 * Holds five integer color values as one immutable value object. It gives field-by-field equality,
 * a hash built by chaining all five colors, and a labelled string form. Two instances are equal
 * only when every color matches.
 */
package app.core;

public final class CardColors {
    public final int titleColor;
    public final int rippleColor;
    public final int scrimColor;
    public final int backgroundColor;
    public final int iconColor;

    public CardColors(final int titleColor, final int rippleColor, final int scrimColor, final int backgroundColor, final int iconColor) {
        super();
        this.titleColor = titleColor;
        this.rippleColor = rippleColor;
        this.scrimColor = scrimColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CardColors) {
            final CardColors cardColors = (CardColors) o;
            // Each of the five colors must match exactly; a subclass instance cannot occur because
            // the class is final.
            return this.titleColor == cardColors.titleColor && this.rippleColor == cardColors.rippleColor && this.scrimColor == cardColors.scrimColor && this.backgroundColor == cardColors.backgroundColor && this.iconColor == cardColors.iconColor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built in declaration order. It seeds with titleColor times 31, folds
        // rippleColor, scrimColor and backgroundColor through combineHash with multiplier 31, then
        // adds iconColor's hash.
        return Integer.hashCode(this.iconColor) + HashUtils.combineHash(this.backgroundColor, HashUtils.combineHash(this.scrimColor, HashUtils.combineHash(this.rippleColor, Integer.hashCode(this.titleColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The first two colors and the labels through scrimColor go to startString. The remaining
        // fields are appended in declaration order, and endString finishes with iconColor and the
        // closing parenthesis.
        final StringBuilder startString = MigrationUtils.startString(this.titleColor, this.rippleColor, "CardColors(titleColor=", ", rippleColor=", ", scrimColor=");
        startString.append(this.scrimColor);
        startString.append(", backgroundColor=");
        startString.append(this.backgroundColor);
        startString.append(", iconColor=");
        return MigrationUtils.endString(this.iconColor, ")", startString);
    }
}
