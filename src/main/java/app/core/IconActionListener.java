/*
 * Click handler that sends the page name "edit_icons" to its DragOutcome, which IconPackPage
 * answers with the missing-icons sheet or the full app list.
 */
package app.core;

import android.view.View;

/** Opens the page to edit icons one by one. */
public final class IconActionListener implements View.OnClickListener {
    public final DragOutcome listener;
    public final PickerContext launcher;
    public final IconProvider editSelection;
    public final int type;

    public IconActionListener(DragOutcome listener, PickerContext launcher, IconProvider editSelection, int type) {
        this.listener = listener;
        this.launcher = launcher;
        this.editSelection = editSelection;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        this.listener.open("edit_icons");
    }
}
