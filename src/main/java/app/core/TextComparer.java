package app.core;

import android.text.TextUtils;

public final class TextComparer {
    private TextComparer() {}

    /** Same text once spans and surrounding blanks are set aside. */
    public static boolean isSameText(CharSequence a, CharSequence b) {
        return a != null && b != null && TextUtils.equals(a.toString().trim(), b.toString().trim());
    }
}
