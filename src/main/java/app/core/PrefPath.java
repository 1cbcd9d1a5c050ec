package app.core;

import android.content.Context;

/** The path to a setting as the settings screens show it. */
public final class PrefPath {
    private PrefPath() {
    }

    /** The titles joined with " › ", e.g. "Settings › Themes". */
    public static String join(Context context, int... titles) {
        StringBuilder sb = new StringBuilder();
        for (int title : titles) {
            if (sb.length() > 0) {
                sb.append(" \u203a ");
            }
            sb.append(context.getText(title));
        }
        return sb.toString();
    }
}
