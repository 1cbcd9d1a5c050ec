package app.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * The content of a survey dialog: a message, an icon, the options to pick from and the positive
 * and negative buttons. Each slot can be set once.
 */
public final class SurveyDialog {
    public final Context context;
    public CharSequence message;
    public CharSequence footer;
    public boolean footerSelectable;
    public int iconResId;
    public final ArrayList<Option> options = new ArrayList<>();
    public CharSequence positiveText;
    public Object positiveAction;
    public CharSequence negativeText;
    public Object negativeAction;

    /** One choice: tag, title, description and icon; tagged options stand for one answer each. */
    public static final class Option {
        public final Object tag;
        public final CharSequence title;
        public final CharSequence description;
        public final Object icon;

        public Option(Object tag, CharSequence title, CharSequence description, Object icon) {
            this.tag = tag;
            this.title = title;
            this.description = description;
            this.icon = icon;
        }
    }

    public SurveyDialog(Context context) {
        this.context = context;
    }

    public final void setMessage(CharSequence message, CharSequence footer) {
        if (this.message != null) {
            throw new IllegalStateException("You already set the message; it cannot be set twice.");
        }
        this.message = message;
        this.footer = footer;
    }

    /** The icon given by its drawable resource. */
    public static Object iconFor(int resId) {
        return Integer.valueOf(resId);
    }

    /** Mask bit 4 (set in 880 only when no description is passed) would drop the description. */
    public static void addOption(SurveyDialog dialog, Object tag, CharSequence title, CharSequence description,
            Object icon, Object action, boolean selected, int mask) {
        dialog.options.add(new Option(tag, title, description, icon));
    }

    /** Mask bit 4 drops the description, as for options given without one. */
    public static void addTaggedOption(SurveyDialog dialog, String tag, CharSequence title, CharSequence description,
            Object icon, Object iconTint, Object action, boolean selected, boolean disabled, Object badge,
            Object extra, int mask) {
        dialog.options.add(new Option(tag, title, (mask & 4) != 0 ? null : description, icon));
    }

    public static void setPositive(SurveyDialog dialog, CharSequence text, Object action, Object hint, Object tag, int mask) {
        if (dialog.positiveText != null) {
            throw new IllegalStateException("Check failed.");
        }
        dialog.positiveText = text;
        dialog.positiveAction = action;
    }

    public static void setNegative(SurveyDialog dialog, CharSequence text, Object action, int mask) {
        if (dialog.negativeText != null) {
            throw new IllegalStateException("Check failed.");
        }
        dialog.negativeText = text;
        dialog.negativeAction = action;
    }

    /** Text under the options; selectable when asked. */
    public static void setMessageSpanned(SurveyDialog dialog, CharSequence text, boolean selectable, int mask) {
        dialog.footer = text;
        dialog.footerSelectable = selectable;
    }
}
