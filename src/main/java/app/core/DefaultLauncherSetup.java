package app.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import dralalio.launcher.R;

/** Makes this launcher the default home app through the system's home settings. */
public final class DefaultLauncherSetup {
    public final Activity activity;

    public DefaultLauncherSetup(Activity activity) {
        this.activity = activity;
    }

    public final void openHomeSettings() {
        this.activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }

    /** The sheet's extra rows: the home screen stays as it is. */
    public static void addExtraItems(SheetBuilder sheet) {
        SheetBuilder.addItem(sheet, new Object(), sheet.context.getText(R.string.set_default_launcher_dialog_v3_layout_kept_title),
                sheet.context.getText(R.string.set_default_launcher_dialog_v3_layout_kept_description), SheetBuilder.icon(R.drawable.ic_ip_act_home), null, false, 880);
    }
}
