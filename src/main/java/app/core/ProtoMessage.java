package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lite message. dynamicMethod answers by number: 1 memoized is-initialized, 3 message info, 4 new
 * mutable instance, 5 new builder, 6 default instance, 7 parser.
 */
public abstract class ProtoMessage implements FieldType, Cloneable {
    public static final Map<Class, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, ProtoMessage instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method);

    public final BaseHandler createBuilder() {
        return (BaseHandler) dynamicMethod(5);
    }

    /** Field-by-field copy. */
    public ProtoMessage copy() {
        try {
            return (ProtoMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
