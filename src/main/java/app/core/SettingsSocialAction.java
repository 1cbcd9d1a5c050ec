/*
 * Handles a click on a settings row by type: 3 opens the privacy sheet, seeded with the stored
 * consent flag and whether analytics is enabled, and every other type opens the link in the
 * reddit_link string resource. handleClick returns false in both branches.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.jvm.internal.Ref;

/** Settings clicks: type 3 shows the privacy settings, type 10 opens Reddit. */
public final class SettingsSocialAction implements ClickAction {
    public final int type;
    public final SettingsScreen screen;

    public SettingsSocialAction(int type, SettingsScreen screen) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        if (this.type == 3) {
            // The privacy sheet (DialogSuspendLambda 18): consent and analytics switches, saved by its buttons.
            AnalyticsSettings settings = ((AdvancedSettingsScreen) this.screen).analyticsSettings;
            // Mutable boolean holders let the sheet change both starting values in place; consent
            // is false when its key was never stored.
            Ref.BooleanRef consent = new Ref.BooleanRef();
            consent.element = settings.preferences.getBoolean("dralalio.launcher.key.CONSENT", false);
            Ref.BooleanRef analytics = new Ref.BooleanRef();
            analytics.element = settings.isEnabled();
            // The sheet is shown from the clicked view's context, not the screen's stored one.
            SheetBuilder.present(event.view.getContext(), new DialogSuspendLambda(consent, analytics, new PrivacyViewModel(settings.preferences, java.util.Collections.emptyList()), 18));
        } else {
            LinkOpener.openLink(context, context.getString(R.string.reddit_link));
        }
        return false;
    }
}
