/*
 * Collects a dialog's rows as plain holder objects in the order they are added, plus a title, key
 * and display flags. OptionsDialogSheet turns these rows into views. Option rows share state only
 * through select, which clears every option with the same group object and then selects one.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of an options dialog, in order: headers, options, texts, buttons, a footer and bound
 * layouts. Options of one group are a single choice.
 */
public final class OptionsDialog {
    public final Context context;
    /**
     * Mixes Header, Option, Text, Button, Footer and Layout objects, so readers branch on the type
     * of each row.
     */
    public final List<Object> rows = new ArrayList<>();
    public String key;
    public CharSequence title;
    public CharSequence subtitle;
    /**
     * autoDismiss starts true, while fullWidth and keepOpen start false.
     */
    public boolean autoDismiss = true;
    public boolean fullWidth;
    public boolean keepOpen;

    public OptionsDialog(Context context) {
        this.context = context;
    }

    public static final class Header {
        public final CharSequence text;

        Header(CharSequence text) {
            this.text = text;
        }
    }

    public static final class Option {
        public final Object value;
        public final CharSequence text;
        public final CharSequence subtitle;
        public final Object icon;
        /**
         * select returns onSelect untyped; OptionsDialogSheet casts it to a suspend function that
         * takes an AppContextProvider.
         */
        public final Object onSelect;
        /**
         * Options form one group when their group is the same object, compared with ==, so every
         * option with a null group shares one group.
         */
        public final Object group;
        /**
         * The only mutable row state, rewritten by select.
         */
        public boolean selected;

        Option(Object value, CharSequence text, CharSequence subtitle, Object icon, Object onSelect, boolean selected, Object group) {
            this.value = value;
            this.text = text;
            this.subtitle = subtitle;
            this.icon = icon;
            this.onSelect = onSelect;
            this.selected = selected;
            this.group = group;
        }
    }

    public static final class Text {
        public final CharSequence text;

        Text(CharSequence text) {
            this.text = text;
        }
    }

    public static final class Button {
        public final CharSequence text;
        public final Object action;

        Button(CharSequence text, Object action) {
            this.text = text;
            this.action = action;
        }
    }

    public static final class Footer {
        public final IconSlots iconSlots;

        Footer(IconSlots iconSlots) {
            this.iconSlots = iconSlots;
        }
    }

    public static final class Layout {
        public final int layoutRes;
        /**
         * The sheet casts binder to a function that receives the inflated view.
         */
        public final Object binder;

        Layout(int layoutRes, Object binder) {
            this.layoutRes = layoutRes;
            this.binder = binder;
        }
    }

    public static void setKey(int mask, OptionsDialog dialog, String key) {
        dialog.key = key;
    }

    public final void setTitle(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public final void addLayout(int layoutRes, Object binder) {
        this.rows.add(new Layout(layoutRes, binder));
    }

    public static void addHeader(OptionsDialog dialog, CharSequence text) {
        dialog.rows.add(new Header(text));
    }

    /**
     * The Option keeps value, text, subtitle, icon, onSelect, selected and group. Several options
     * of one group can be added as selected, and only select brings the group back to one.
     */
    public static void addOption(OptionsDialog dialog, Object value, CharSequence text, CharSequence subtitle, Object icon, Object onSelect, Object trailing, boolean selected, boolean disabled, Object group, Object badge, int mask) {
        dialog.rows.add(new Option(value, text, subtitle, icon, onSelect, selected, group));
    }

    public static void addText(OptionsDialog dialog, CharSequence text, boolean centered, int mask) {
        dialog.rows.add(new Text(text));
    }

    public static void addButton(OptionsDialog dialog, CharSequence text, Object icon, Object style, Object action, int mask) {
        dialog.rows.add(new Button(text, action));
    }

    public static void addFooter(OptionsDialog dialog, IconSlots iconSlots, int mask) {
        dialog.rows.add(new Footer(iconSlots));
    }

    /** Selects option and unselects the other options of its group; returns what the option runs. */
    public final Object select(Option option) {
        // The whole group is cleared first, the chosen option included, and then only that option
        // is set. For example, with A (group g, selected), B (group g) and C (group h), select(B)
        // leaves A false, B true and C unchanged.
        for (Object row : this.rows) {
            if (row instanceof Option && ((Option) row).group == option.group) {
                ((Option) row).selected = false;
            }
        }
        option.selected = true;
        // select runs nothing itself; the caller runs what it returns.
        return option.onSelect;
    }
}
