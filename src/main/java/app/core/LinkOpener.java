/*
 * Opens a URL by building an ACTION_VIEW intent and passing it to
 * ActivityAndErrorUtils.startActivitySafely with null as its third argument.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkOpener {
    private LinkOpener() {
    }

    public static void openLink(Context context, String url) {
        ActivityAndErrorUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
    }
}
