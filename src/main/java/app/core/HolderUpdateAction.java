/*
 * Deferred call that, when invoked, passes its captured key, registry, uid, value and arguments to
 * the holder's update. The kind field is stored but not passed on.
 */
package app.core;

/** Side effect of a composition: brings the holder up to date with the latest value. */
public final class HolderUpdateAction implements ValueSupplier {
    public final CachedValueHolder holder;
    public final ValueKey key;
    public final StateRegistry registry;
    public final String uid;
    public final Object value;
    public final Object[] arguments;
    public final int kind;

    public HolderUpdateAction(CachedValueHolder holder, ValueKey key, StateRegistry registry, String uid, Object value, Object[] arguments, int kind) {
        this.holder = holder;
        this.key = key;
        this.registry = registry;
        this.uid = uid;
        this.value = value;
        this.arguments = arguments;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Nothing captured is cleared, so each invoke repeats the same update with the same
        // values.
        this.holder.update(this.key, this.registry, this.uid, this.value, this.arguments);
        return kotlin.Unit.INSTANCE;
    }
}
