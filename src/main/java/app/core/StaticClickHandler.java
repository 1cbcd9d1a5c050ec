/*
 * A settings click action that restarts the launcher. It starts HomeActivity in a new task that
 * clears the old one, then finishes the calling activity's task stack when the context is an
 * Activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dralalio.launcher.ui.HomeActivity;

/** Settings click without a screen (type 9): restarts the launcher in a fresh task. */
public final class StaticClickHandler implements ClickAction {
    public final int type;

    public StaticClickHandler(int type) {
        this.type = type;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        // The context comes from the clicked view, so it may or may not be an Activity.
        Context context = event.view.getContext();
        Intent home = new Intent(context, HomeActivity.class);
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK removes the
        // activities already in that task.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(home);
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        // The result is false no matter what the click did.
        return false;
    }
}
