package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Community clicks: type 0 opens Discord, type 1 invites a friend. */
public class ActionFactory implements ClickAction {
    public final SettingsScreen screen;
    public final int type;

    /** The factory as the app's injection definition makes it, before any screen uses it. */
    public ActionFactory() {
        this(null, 0);
    }

    public ActionFactory(SettingsScreen screen, int type) {
        this.screen = screen;
        this.type = type;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        if (this.type == 0) {
            LinkOpener.openLink(context, context.getString(R.string.discord_link));
        } else {
            ShareIntents.shareApp(context);
        }
        return false;
    }

    /**
     * An options menu entry. Mask bits 2, 4, 8, 16 and 32 leave the icon, title resource, title,
     * summary resource and summary at their defaults (none); the view type is always taken.
     */
    public static ActionItem create(ActionFactory factory, ActionType type, int iconRes, int titleRes, CharSequence title,
            int summaryRes, CharSequence summary, int viewType, int mask) {
        return new ActionItem(type, IdGenerator.counter.getAndIncrement(), viewType, (mask & 8) != 0 ? null : title,
                (mask & 2) != 0 ? 0 : iconRes, (mask & 4) != 0 ? 0 : titleRes, (mask & 16) != 0 ? 0 : summaryRes,
                (mask & 32) != 0 ? null : summary);
    }
}
