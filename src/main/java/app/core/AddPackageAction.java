/*
 * Callback taking a package name: kind 23 adds it to a PackageRegistrationHolder's packages, and
 * any other kind adds it to a PackageSyncState's pending. The holder must match the kind, or the
 * cast throws ClassCastException.
 */
package app.core;

/** Package added: 23 registers it, 24 marks it for syncing. */
public final class AddPackageAction implements Action {
    public final Object holder;
    public final int kind;

    public AddPackageAction(Object holder, Object completion, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object packageName) {
        if (this.kind == 23) {
            ((PackageRegistrationHolder) this.holder).packages.add((String) packageName);
        } else {
            ((PackageSyncState) this.holder).pending.add((String) packageName);
        }
        return kotlin.Unit.INSTANCE;
    }
}
