/*
 * Builds a dependency by invoking its factory anew on every call, with no caching.
 */
package app.core;

public final class DependencyFactory {
    private DependencyFactory() {
    }

    public static Object provide(Dependency dependency) {
        return dependency.factory.invoke();
    }
}
