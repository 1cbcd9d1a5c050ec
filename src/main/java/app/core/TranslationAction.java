/*
 * Opens one of two link strings from resources with LinkOpener. Type 0 picks the press kit link,
 * and any other type picks the translations link.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Community clicks: type 0 opens the press kit, type 1 the translation project. */
public final class TranslationAction implements ClickAction {
    public final SettingsScreen screen;
    public final int type;

    public TranslationAction(SettingsScreen screen, int type) {
        this.screen = screen;
        this.type = type;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        // The screen's context both resolves the string resource and is handed to LinkOpener.
        Context context = this.screen.context;
        LinkOpener.openLink(context, context.getString(this.type == 0 ? R.string.press_kit_link : R.string.translations_link));
        return false;
    }
}
