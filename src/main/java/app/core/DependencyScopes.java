/*
 * Supplies a DependencyScope through a composition local whose default is an empty scope. current
 * returns whichever scope the composer provides at that point.
 */
package app.core;

public final class DependencyScopes {
    public static final ThemeLocal LOCAL = new ThemeLocal("dependencyScope", new DependencyScope());

    public static DependencyScope current(SlotComposer composer) {
        return (DependencyScope) composer.consume(LOCAL);
    }
}
