/*
 * Pairs each dialog type with the string resources of its title and message. The
 * change-default-launcher dialog is the only constant.
 */
package app.core;

import dralalio.launcher.R;

public enum DialogType {
    CHANGE_DEFAULT_LAUNCHER_DIALOG(R.string.change_default_launcher_dialog_title, R.string.change_default_launcher_dialog_message);

    public final int titleRes;
    public final int messageRes;

    DialogType(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }
}
