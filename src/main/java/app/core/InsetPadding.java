/*
 * Appends an insets padding element to a modifier chain through then.
 */
package app.core;

public final class InsetPadding {
    public static UiModifier apply(UiModifier modifier, InsetsPaddingElement element) {
        return modifier.then(element);
    }
}
