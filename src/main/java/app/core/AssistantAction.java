/*
 * Flips the automatic-icons flag in the launcher's shared preferences on every click; the type and
 * selection passed in do not change what onClick does.
 */
package app.core;

import android.view.View;

/** Switches the icon assistant (automatic icons) on or off (type 2). */
public final class AssistantAction implements View.OnClickListener {
    public final int type;
    public final PickerContext launcher;
    public final IconProvider editSelection;

    public AssistantAction(int type, PickerContext launcher, IconProvider editSelection) {
        this.type = type;
        this.launcher = launcher;
        this.editSelection = editSelection;
    }

    @Override
    public void onClick(View view) {
        // A missing key reads as off, so the first click turns the flag on.
        boolean on = this.launcher.sharedPrefs.getBoolean(PickerContext.KEY_AUTOMATIC_ICONS, false);
        // apply() writes to disk in the background, but readers of the same preferences see the
        // new value at once.
        this.launcher.sharedPrefs.edit().putBoolean(PickerContext.KEY_AUTOMATIC_ICONS, !on).apply();
    }
}
