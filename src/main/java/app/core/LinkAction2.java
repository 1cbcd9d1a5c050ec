package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Community clicks: type 0 opens the credits, type 1 the store page to rate the app. */
public final class LinkAction2 implements ClickAction {
    public final SettingsScreen screen;
    public final int type;

    public LinkAction2(SettingsScreen screen, int type) {
        this.screen = screen;
        this.type = type;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        LinkOpener.openLink(context, context.getString(this.type == 0 ? R.string.credits_link : R.string.store_link));
        return false;
    }
}
