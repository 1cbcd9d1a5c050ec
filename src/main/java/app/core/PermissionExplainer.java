/*
 * Builds a user-facing explanation by inserting a permission's short name into a formatted string
 * resource.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.R;

/** Says why the launcher needs a permission. */
public final class PermissionExplainer {
    public final Context context;

    public PermissionExplainer(Context context) {
        this.context = context;
    }

    /**
     * Keeps only the text after the last dot, so android.permission.CAMERA gives CAMERA. A name
     * with no dot is used whole, since lastIndexOf returns -1 and substring(0) returns the full
     * string.
     */
    public final CharSequence getExplanation(String permission) {
        return this.context.getString(R.string.permission_explanation, permission.substring(permission.lastIndexOf('.') + 1));
    }
}
