/*
 * Holds a reflected remove method along with its component and consumer; remove() invokes that
 * method on the component with the consumer and lets any reflection exception propagate.
 */
package app.core;

import java.lang.reflect.Method;

public final class ListenerRegistration {
    public final Method removeMethod;
    public final Object component;
    public final Object consumer;

    public ListenerRegistration(Method removeMethod, Object component, Object consumer) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.consumer = consumer;
    }

    public void remove() throws Exception {
        this.removeMethod.invoke(this.component, this.consumer);
    }
}
