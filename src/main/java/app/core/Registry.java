/*
 * Collects Binding objects and RegistryItem objects in two static lists. bind and withIndex only
 * build bindings, and nothing is kept until register adds one. The two lists use different locks:
 * the binding list locks on itself and the item list on the Registry class.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Type bindings registered once by the static blocks of the throwing stubs. */
public final class Registry {
    public static final List<Binding> registered = new ArrayList<>();

    public static Binding bind(Class<?> type, Object value) {
        return new Binding(type, value, 0);
    }

    /**
     * Nests the given binding as the value of a new one of the same type, so withIndex(bind(T, v),
     * 2) gives Binding(T, that binding, 2).
     */
    public static Binding withIndex(Binding binding, int index) {
        return new Binding(binding.type, binding, index);
    }

    public static void register(Binding binding) {
        // Locks the list object itself, a different lock from the class lock that
        // register(RegistryItem) holds.
        synchronized (registered) {
            registered.add(binding);
        }
    }

    public static final class Binding {
        public final Class<?> type;
        public final Object value;
        public final int index;

        public Binding(Class<?> type, Object value, int index) {
            this.type = type;
            this.value = value;
            this.index = index;
        }
    }

    public static final List<RegistryItem> items = new ArrayList<>();

    /**
     * Synchronized on the Registry class, so two concurrent item registrations cannot corrupt the
     * list.
     */
    public static synchronized void register(RegistryItem item) {
        items.add(item);
    }

    public static int hashString(int hash, String value, int multiplier) {
        // Adds the string's hash, or 0 for null, before multiplying, and overflow wraps. For
        // example, hashString(1, null, 31) gives 31.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
