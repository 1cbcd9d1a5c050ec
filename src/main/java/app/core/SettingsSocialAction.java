package app.core;

import android.app.AlertDialog;
import android.content.Context;

import dralalio.launcher.R;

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
            AnalyticsSettings settings = ((AdvancedSettingsScreen) this.screen).analyticsSettings;
            new AlertDialog.Builder(event.view.getContext())
                    .setTitle(R.string.pref_privacy_settings)
                    .setMultiChoiceItems(new CharSequence[]{context.getText(R.string.privacy_analytics)}, new boolean[]{settings.isEnabled()},
                            (dialog, which, checked) -> settings.setEnabled(checked))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            LinkOpener.openLink(context, context.getString(R.string.reddit_link));
        }
        return false;
    }
}
