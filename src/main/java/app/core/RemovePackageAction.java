/*
 * Action on a package name whose holder type depends on kind. The completion argument is accepted
 * but not stored.
 */
package app.core;

/** Package removed: 11 unregisters it, 12 marks it for syncing. */
public final class RemovePackageAction implements Action {
    public final Object holder;
    public final int kind;

    public RemovePackageAction(Object holder, Object completion, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object packageName) {
        // Kind 11 casts the holder to PackageRegistrationHolder and removes the name. Any other
        // kind casts it to PackageSyncState and queues the name, so a holder of the other type
        // throws ClassCastException.
        if (this.kind == 11) {
            ((PackageRegistrationHolder) this.holder).packages.remove(packageName);
        } else {
            ((PackageSyncState) this.holder).pending.add((String) packageName);
        }
        return kotlin.Unit.INSTANCE;
    }
}
