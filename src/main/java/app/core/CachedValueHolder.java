package app.core;

/** A remembered value kept in a StateRegistry under its key, with the arguments it was made for. */
public final class CachedValueHolder implements ValueSupplier {
    public ValueKey key;
    public StateRegistry registry;
    public String uid;
    public Object cachedResult;
    public Object[] argumentKeys;

    public CachedValueHolder(ValueKey key, StateRegistry registry, String uid, Object value, Object[] arguments) {
        this.key = key;
        this.registry = registry;
        this.uid = uid;
        this.cachedResult = value;
        this.argumentKeys = arguments;
    }

    public final void update(ValueKey key, StateRegistry registry, String uid, Object value, Object[] arguments) {
        this.key = key;
        this.uid = uid;
        this.cachedResult = value;
        this.argumentKeys = arguments;
        this.registry = registry;
        if (registry != null) {
            registry.registerProvider(uid, this);
        }
    }

    /** The value as saved. */
    @Override
    public Object invoke() {
        return this.key.saver.invoke(this.cachedResult);
    }
}
