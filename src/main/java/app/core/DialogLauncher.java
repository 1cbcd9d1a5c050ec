package app.core;

import android.content.Context;

public final class DialogLauncher {
    private DialogLauncher() {
    }

    /** Shows a dialog whose body builds it on the host. */
    public static LauncherDialog show(Context host, Object body) {
        return DialogBuilder.present(host, body);
    }
}
