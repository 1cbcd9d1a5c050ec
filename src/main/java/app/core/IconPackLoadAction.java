/*
 * A three-argument callback, as used for a dialog button, that queues the pack's package name on
 * the repository's loadRequests and returns the unit value. The repository and package name come
 * from construction, and none of the call's own arguments affect what is queued.
 */
package app.core;

import kotlin.jvm.functions.Function3;

/** Asks for the icon pack to be loaded. */
public final class IconPackLoadAction implements Function3<Object, Object, Object, Object> {
    public final IconPackRepository repository;
    public final PackContext pack;
    public final String packageName;
    public final IconProvider provider;

    public IconPackLoadAction(IconPackRepository repository, PackContext pack, String packageName, IconProvider provider, Object continuation, int kind) {
        this.repository = repository;
        this.pack = pack;
        this.packageName = packageName;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        // Each invocation adds the name once, so repeated clicks queue it again unless
        // loadRequests drops duplicates.
        this.repository.loadRequests.add(this.packageName);
        return UnitValue.INSTANCE;
    }
}
