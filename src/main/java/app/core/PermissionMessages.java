package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

public final class PermissionMessages {
    private PermissionMessages() {
    }

    /** The message, then a blank line and the permission's details. */
    public static CharSequence withDetails(Context context, int messageRes, DialogBuilder builder, int detailsRes) {
        return new SpannableStringBuilder(context.getText(messageRes)).append("\n\n").append(context.getText(detailsRes));
    }
}
