package app.core;

import android.content.Intent;
import android.os.Bundle;

/** Asks the system settings to scroll to and highlight one preference. */
public final class SettingsHighlight {
    private SettingsHighlight() {
    }

    public static void apply(Intent intent, String key) {
        intent.putExtra(":settings:fragment_args_key", key);
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", args);
    }
}
