package app.core;

import android.content.Context;

public final class StringFormatter {
    private StringFormatter() {
    }

    /** The string resource with the arguments' texts put in. */
    public static String format(Context context, int resId, FormatArg[] args) {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i].text;
        }
        return context.getString(resId, values);
    }
}
