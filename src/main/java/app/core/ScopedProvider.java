/*
 * A zero-argument provider that, whatever its kind, fetches the SystemBarsViewModel scoped to the
 * owner's view-model store.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dralalio.launcher.niagarald.SystemBarsViewModel;

import kotlin.jvm.functions.Function0;

/** kind 0: the access view model of the owner screen. */
public final class ScopedProvider implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public ScopedProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner must be a ViewModelStoreOwner; ViewModelProvider returns the same instance on
        // repeated calls while that store lives.
        return new ViewModelProvider((ViewModelStoreOwner) this.owner).get(SystemBarsViewModel.class);
    }
}
