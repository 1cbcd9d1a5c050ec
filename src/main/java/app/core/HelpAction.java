/*
 * Click listener that asks the DragOutcome to open the "anycons_explanation" entry on every click.
 * The type and the PickerContext are stored but not read in onClick.
 */
package app.core;

import android.view.View;

/** Opens the Anycons explanation (type 17). */
public final class HelpAction implements View.OnClickListener {
    public final int type;
    public final DragOutcome listener;
    public final PickerContext launcher;

    public HelpAction(int type, DragOutcome listener, PickerContext launcher) {
        this.type = type;
        this.listener = listener;
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        this.listener.open("anycons_explanation");
    }
}
