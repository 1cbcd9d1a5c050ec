/*
 * Builds a CallbackInfo for an observer class by scanning its methods for OnLifecycleEvent, and
 * stores the result in a map keyed by class. Each annotated method's signature is checked, and the
 * signature sets its call type. The allowed forms are no parameters, a LifecycleOwner, or a
 * LifecycleOwner plus a Lifecycle.Event for ON_ANY handlers. A bad signature throws
 * IllegalArgumentException before anything is cached.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.HashMap;

/** Per-class cache of the @OnLifecycleEvent methods of lifecycle observers. */
public final class CallbackInfoCache {
    public static final CallbackInfoCache INSTANCE = new CallbackInfoCache();
    /**
     * Maps each class to its CallbackInfo. create overwrites any earlier entry for the same class.
     */
    public final HashMap map = new HashMap();

    public CallbackInfo create(Class klass, Method[] declaredMethods) {
        HashMap<CallbackInfo.MethodReference, Lifecycle.Event> handlers = new HashMap<>();
        // Callers may pass a method array they already hold. Null falls back to
        // getDeclaredMethods, which leaves out inherited methods.
        Method[] methods = declaredMethods != null ? declaredMethods : klass.getDeclaredMethods();
        for (Method method : methods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            int callType = 0;
            if (params.length > 0) {
                // The first parameter's type must be LifecycleOwner or a type that extends it.
                if (!LifecycleOwner.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("invalid parameter type. Must be one and instanceof LifecycleOwner");
                }
                callType = 1;
            }
            Lifecycle.Event event = annotation.value();
            if (params.length > 1) {
                if (!Lifecycle.Event.class.isAssignableFrom(params[1])) {
                    throw new IllegalArgumentException("invalid parameter type. second arg must be an event");
                }
                // Only ON_ANY handlers may take the event as a second argument.
                if (event != Lifecycle.Event.ON_ANY) {
                    throw new IllegalArgumentException("Second arg is supported only for ON_ANY value");
                }
                callType = 2;
            }
            // This is checked after the first two parameters, so a three-parameter method fails
            // here even when its first two types are valid.
            if (params.length > 2) {
                throw new IllegalArgumentException("cannot have more than 2 params");
            }
            // A duplicate key (same call type and method name) replaces the earlier entry's event,
            // as decided by MethodReference.equals.
            handlers.put(new CallbackInfo.MethodReference(callType, method), event);
        }
        CallbackInfo info = new CallbackInfo(handlers);
        this.map.put(klass, info);
        return info;
    }
}
