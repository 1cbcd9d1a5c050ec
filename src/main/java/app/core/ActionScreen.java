/*
 * Keeps a page's header text and an ordered list of rows. A builder calls openPage first, then
 * adds headers, actions, options and toggles in display order, and each is wrapped in its own item
 * class.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** A page of actions, options, toggles and headers, filled by a page builder. */
public final class ActionScreen {
    public final Context context;
    public final ArrayList<Object> items = new ArrayList<>();
    public String page;
    public int pageType;
    public CharSequence title;
    public CharSequence subtitle;
    public int refreshCount;
    public Object pendingUpdate;
    public boolean populated;

    public ActionScreen(Context context) {
        this.context = context;
    }

    public static void openPage(int type, ActionScreen screen, String page) {
        screen.pageType = type;
        screen.page = page;
        // Emptying items and resetting populated lets one screen be rebuilt for another page
        // without leftover rows.
        screen.items.clear();
        screen.populated = false;
    }

    public void setHeader(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public static void addAction(ActionScreen screen, Object key, CharSequence title, CharSequence summary, Drawable icon, Object listener, int mask) {
        screen.items.add(new PageItem(key, title, summary, icon, listener));
    }

    /**
     * Only option, texts, icon, listener and selected reach the OptionItem; extra, enabled, tag,
     * badge and mask do not.
     */
    public static void addOption(ActionScreen screen, Object option, CharSequence title, CharSequence summary, Object listener, Drawable icon, Object extra, boolean selected, boolean enabled, Object tag, Object badge, int mask) {
        screen.items.add(new OptionItem(option, title, summary, icon, listener, selected));
    }

    public static void addHeader(ActionScreen screen, CharSequence title) {
        screen.items.add(new HeaderItem(title));
    }

    public static void addToggle(ActionScreen screen, Object key, CharSequence title, CharSequence summary, Drawable icon, Object listener, boolean checked, int mask) {
        screen.items.add(new ToggleItem(key, title, summary, icon, listener, checked));
    }

    /** Marks the items added so far as shown. */
    public void refresh() {
        // Only the counter changes; items and populated are left as they are.
        this.refreshCount++;
    }
}
