package app.core;

import android.graphics.drawable.Drawable;

/** A choice of the page; selected marks the current one. */
public final class OptionItem extends PageItem {
    public final Object option;
    public final boolean selected;

    public OptionItem(Object option, CharSequence title, CharSequence summary, Drawable icon, Object listener, boolean selected) {
        super(option, title, summary, icon, listener);
        this.option = option;
        this.selected = selected;
    }
}
