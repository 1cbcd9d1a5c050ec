package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Community clicks: type 0 opens Discord, type 1 invites a friend. */
public final class ActionFactory implements ClickAction {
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
}
