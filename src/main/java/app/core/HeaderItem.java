/*
 * A PageItem that carries only a title; the second constructor resolves titleRes to a string and
 * ignores its other arguments.
 */
package app.core;

public final class HeaderItem extends PageItem {
    public HeaderItem(CharSequence title) {
        super(null, title, null, null, null);
    }

    public HeaderItem(android.content.Context context, int titleRes, int iconRes, Object key, int defaults) {
        this(context.getString(titleRes));
    }
}
