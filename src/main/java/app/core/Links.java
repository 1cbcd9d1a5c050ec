/*
 * Opens a web address by parsing it into an ACTION_VIEW intent and passing that intent to
 * ActivityAndErrorUtils.startActivitySafely.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens web addresses. */
public final class Links {
    private Links() {
    }

    public static void open(Context context, String url) {
        ActivityAndErrorUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
    }
}
