/*
 * Shares the app's store link as plain text: the link is formatted into share_text, wrapped in a
 * chooser with no title, and started through ActivityAndErrorUtils.startActivitySafely.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.R;

public final class ShareIntents {
    private ShareIntents() {
    }

    /** Opens the share sheet with the store link of the app. */
    public static void shareApp(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, context.getString(R.string.store_link)));
        ActivityAndErrorUtils.startActivitySafely(Intent.createChooser(send, null), context, null);
    }
}
