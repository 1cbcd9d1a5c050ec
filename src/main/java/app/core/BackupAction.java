package app.core;

import android.content.Context;
import android.content.Intent;

/** Advanced settings click (type 1): backup and restore starts by picking the backup file. */
public final class BackupAction implements ClickAction {
    public final int type;
    public final SettingsScreen screen;

    public BackupAction(int type, SettingsScreen screen) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        Intent pick = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("application/octet-stream");
        pick.putExtra(Intent.EXTRA_TITLE, "launcher.backup");
        ActivityAndErrorUtils.startActivitySafely(pick, context, event.view);
        return false;
    }
}
