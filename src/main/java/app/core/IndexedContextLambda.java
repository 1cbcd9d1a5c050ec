/*
 * Click action that starts the system's ACTION_SET_WALLPAPER intent from the settings activity.
 */
package app.core;

import android.content.Intent;

import dralalio.launcher.settings.SettingsActivity;

/** Themes click (index 28): edits the current theme's wallpaper with the system picker. */
public final class IndexedContextLambda implements ClickAction {
    public final int index;
    public final SettingsActivity activity;

    public IndexedContextLambda(int index, SettingsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        // The activity and the clicked view both go to startActivitySafely, which performs the
        // launch, so this method itself does nothing more.
        ActivityAndErrorUtils.startActivitySafely(new Intent(Intent.ACTION_SET_WALLPAPER), this.activity, event.view);
        return false;
    }
}
