/*
 * Handles a click on a settings row by type: 3 starts the system's delete request for the
 * launcher's own package, and every other type opens the link in the instagram_link string
 * resource. handleClick returns false in both branches.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/** Settings clicks: type 3 uninstalls the launcher, type 10 opens Instagram. */
public final class SettingsIconAction implements ClickAction {
    public final int type;
    public final SettingsScreen screen;

    public SettingsIconAction(int type, SettingsScreen screen) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        if (this.type == 3) {
            // ACTION_DELETE with a package: URI naming this app asks the system to uninstall it;
            // the start goes through startActivitySafely with the clicked view.
            Intent delete = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + context.getPackageName()));
            ActivityAndErrorUtils.startActivitySafely(delete, context, event.view);
        } else {
            LinkOpener.openLink(context, context.getString(R.string.instagram_link));
        }
        return false;
    }
}
