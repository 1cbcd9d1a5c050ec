/*
 * A Runnable whose run calls open on the listener with the fixed key icon_pack_picker. Running it
 * again opens the same page again. The picker context, edit selection and factory are stored
 * alongside the listener.
 */
package app.core;

/** Rebuilds the picker page when the packs change. */
public final class PickerUpdate implements Runnable {
    public final DragOutcome listener;
    public final PickerContext launcher;
    public final IconProvider editSelection;
    public final IconPackFactory factory;

    public PickerUpdate(DragOutcome listener, PickerContext launcher, IconProvider editSelection, IconPackFactory factory) {
        this.listener = listener;
        this.launcher = launcher;
        this.editSelection = editSelection;
        this.factory = factory;
    }

    @Override
    public void run() {
        this.listener.open("icon_pack_picker");
    }
}
