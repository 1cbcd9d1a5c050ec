/*
 * Settings community click: type 0 opens the twitter_link string through LinkOpener, and any other
 * type shares the app. The context comes from the screen at click time, and handleClick returns
 * false.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Community clicks: type 0 opens Twitter, type 1 shares the app. */
public final class ActionHandler implements ClickAction {
    public final SettingsScreen screen;
    public final int type;

    public ActionHandler(SettingsScreen screen, int type) {
        this.screen = screen;
        this.type = type;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        if (this.type == 0) {
            LinkOpener.openLink(context, context.getString(R.string.twitter_link));
        } else {
            ShareIntents.shareApp(context);
        }
        return false;
    }
}
