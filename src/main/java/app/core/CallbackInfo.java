/*
 * Groups the reflected lifecycle handler methods of an observer class by Lifecycle.Event and
 * invokes them on a target. The constructor turns a map from method to event into one list of
 * methods per event. invokeCallbacks then runs one of those lists. Each MethodReference calls its
 * method with zero, one or two arguments, depending on its call type.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The lifecycle callbacks of one observer class, grouped by event. */
public final class CallbackInfo {
    /**
     * Keys are Lifecycle.Event values, and each value is the list of MethodReference handlers for
     * that event.
     */
    public final HashMap handlersByEvent = new HashMap();

    public CallbackInfo(Map<MethodReference, Lifecycle.Event> handlers) {
        for (Map.Entry<MethodReference, Lifecycle.Event> entry : handlers.entrySet()) {
            List list = (List) this.handlersByEvent.get(entry.getValue());
            if (list == null) {
                list = new ArrayList();
                this.handlersByEvent.put(entry.getValue(), list);
            }
            list.add(entry.getKey());
        }
    }

    public static void invokeCallbacks(List handlers, LifecycleOwner source, Lifecycle.Event event, Object target) {
        // Receiving null means the event has no handlers, so nothing runs.
        if (handlers == null) {
            return;
        }
        // Walks the list backwards, so handlers run in the reverse of the order in which they were
        // added to it.
        for (int i = handlers.size() - 1; i >= 0; i--) {
            ((MethodReference) handlers.get(i)).invokeCallback(source, event, target);
        }
    }

    public static final class MethodReference {
        /**
         * Call type 0 calls method(target), 1 also passes the LifecycleOwner, and 2 passes the
         * owner and the event. CallbackInfoCache sets it from the parameter list.
         */
        public final int callType;
        public final Method method;

        public MethodReference(int callType, Method method) {
            this.callType = callType;
            this.method = method;
            // Allows non-public observer methods to be invoked.
            this.method.setAccessible(true);
        }

        public void invokeCallback(LifecycleOwner source, Lifecycle.Event event, Object target) {
            try {
                switch (this.callType) {
                    case 0:
                        this.method.invoke(target);
                        break;
                    case 1:
                        this.method.invoke(target, source);
                        break;
                    default:
                        this.method.invoke(target, source, event);
                        break;
                }
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper, so the handler's own exception becomes the
                // cause.
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses the call type and method name, not the declaring class or parameter
            // types. Two same-named methods with equal call types therefore count as one map key.
            return o instanceof MethodReference && ((MethodReference) o).callType == this.callType
                    && ((MethodReference) o).method.getName().equals(this.method.getName());
        }

        @Override
        public int hashCode() {
            return 31 * this.callType + this.method.getName().hashCode();
        }
    }
}
