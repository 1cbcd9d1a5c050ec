/*
 * Dialog action that drops the package's entry from the repository's default-icon store when run,
 * so the pack keeps no default icon.
 */
package app.core;

import kotlin.jvm.functions.Function3;

/** Cancelling the default-icon dialog: the pack keeps no default icon. */
public final class DefaultIconAction implements Function3<Object, Object, Object, Object> {
    public final IconPackRepository repository;
    public final String packageName;

    public DefaultIconAction(IconPackRepository repository, String packageName, Object continuation, int kind) {
        this.repository = repository;
        this.packageName = packageName;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        // Removal goes by package name alone, so whatever default icon was stored for that pack is
        // cleared.
        this.repository.defaultIcons.remove(this.packageName);
        return UnitValue.INSTANCE;
    }
}
