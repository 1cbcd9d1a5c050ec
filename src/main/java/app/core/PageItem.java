/*
 * Holds one action-page entry: its key, title, summary and icon, plus a listener of any type.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/** One entry of an action page: key, texts, icon and what a click does. */
public class PageItem {
    public final Object key;
    public final CharSequence title;
    public final CharSequence summary;
    public final Drawable icon;
    public final Object listener;

    public PageItem(Object key, CharSequence title, CharSequence summary, Drawable icon, Object listener) {
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.listener = listener;
    }

    public void click(View view) {
        // Only a View.OnClickListener gets the click. Any other listener, or null, makes click do
        // nothing.
        if (this.listener instanceof View.OnClickListener) {
            ((View.OnClickListener) this.listener).onClick(view);
        }
    }
}
