/*
 * Singleton whose align returns a modifier element named "align" that holds the alignment.
 */
package app.core;

public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    public UiModifier align(BoxAlignment alignment) {
        return new ModifierElement("align", alignment);
    }
}
