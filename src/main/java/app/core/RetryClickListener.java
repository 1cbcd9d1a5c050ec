/*
 * A click listener that opens the system home-app settings screen from the stored activity; the
 * kind and both views do not change what it does.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** kind 0: opens the system's default home app setting, to switch launcher. */
public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final View view;

    public RetryClickListener(int kind, Activity activity, View view) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // startActivity throws ActivityNotFoundException if no app handles this action.
        this.activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }
}
