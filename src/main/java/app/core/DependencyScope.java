/*
 * Looks up prebuilt instances by class in a public map. Qualifier and parameters are ignored, and
 * a class with no entry throws instead of being built.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Instances the scene gets by class. */
public final class DependencyScope {
    public final Map<KClass, Object> instances = new HashMap<>();

    public Object get(KClass type, Object qualifier, Function0 parameters) {
        Object instance = this.instances.get(type);
        // A class mapped to null counts as missing too, so it also throws.
        if (instance == null) {
            throw new IllegalStateException("No definition for " + type);
        }
        return instance;
    }
}
