/*
 * Click handler that opens the system's app-details screen for this app's own package, using the
 * settings screen's context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Advanced settings click (type 1): the system's app info page of the launcher. */
public final class CacheState implements ClickAction {
    public final int type;
    public final SettingsScreen screen;

    public CacheState(int type, SettingsScreen screen) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        // The data URI must use the package: scheme with this package name so the details screen
        // knows which app to show.
        Intent info = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        ActivityAndErrorUtils.startActivitySafely(info, context, event.view);
        return false;
    }
}
