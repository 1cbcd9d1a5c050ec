/*
 * On a confirmed result, opens the system home-app settings through startActivitySafely, using the
 * screen's context and the view if it is still reachable. A declined result does nothing, and
 * every type behaves the same.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import java.lang.ref.WeakReference;

/** Result of a settings dialog; type 0: a confirmed change-default dialog opens the home app settings. */
public final class DialogResultHandler {
    public final int type;
    /**
     * Held weakly so that a pending result does not keep the view alive. get can return null once
     * the view is collected.
     */
    public final WeakReference<View> viewRef;
    public final AdvancedSettingsScreen screen;

    public DialogResultHandler(int type, WeakReference<View> viewRef, AdvancedSettingsScreen screen) {
        this.type = type;
        this.viewRef = viewRef;
        this.screen = screen;
    }

    public void onResult(boolean confirmed) {
        if (!confirmed) {
            return;
        }
        ActivityAndErrorUtils.startActivitySafely(new Intent(Settings.ACTION_HOME_SETTINGS), this.screen.context, this.viewRef.get());
    }
}
