/*
 * Holds one already-built dependency object in a final field.
 */
package app.core;

public final class DependencyHolder {
    public final Object dependency;

    public DependencyHolder(Object dependency) {
        this.dependency = dependency;
    }
}
