/*
 * Saves a pack's offered icon as that pack's default: invoke ignores its dialog, button and
 * continuation arguments and writes the captured pack's icon into the shared repository map, keyed
 * by package name.
 */
package app.core;

import kotlin.jvm.functions.Function3;

/** Saves the pack's offered icon as its default icon. */
public final class IconPackSaveAction implements Function3<Object, Object, Object, Object> {
    public final IconPackRepository repository;
    public final PackContext pack;
    public final SaveSettings settings;

    public IconPackSaveAction(IconPackRepository repository, PackContext pack, SaveSettings settings, Object continuation) {
        this.repository = repository;
        this.pack = pack;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        // A second save for the same package replaces the earlier icon.
        this.repository.defaultIcons.put(this.pack.packageName, this.pack.defaultIcon);
        return UnitValue.INSTANCE;
    }
}
