/*
 * Wraps a factory function that DependencyFactory.provide invokes to build the dependency.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class Dependency {
    public final Function0 factory;

    public Dependency(Function0 factory) {
        this.factory = factory;
    }
}
