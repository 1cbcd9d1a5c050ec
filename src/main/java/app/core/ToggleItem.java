/*
 * PageItem that also carries a checked flag; the other five arguments go straight to the PageItem
 * constructor.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class ToggleItem extends PageItem {
    public final boolean checked;

    public ToggleItem(Object key, CharSequence title, CharSequence summary, Drawable icon, Object listener, boolean checked) {
        super(key, title, summary, icon, listener);
        this.checked = checked;
    }
}
