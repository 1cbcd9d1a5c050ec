/*
 * Opens its url with an ACTION_VIEW intent and ignores the argument. It returns TRUE once an
 * activity has started, or FALSE when no installed activity can handle it.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** Opens a web address in the browser. */
public final class OpenLinkAction implements Function1 {
    public final Context context;
    public final String url;

    public OpenLinkAction(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public Object invoke(Object view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
