package app.core;

import android.content.Intent;

/** An item to open: the intent that opens it and the screen it was opened from. */
public final class LaunchInfo {
    public final Intent intent;
    public final String source;

    public LaunchInfo(Intent intent, String source) {
        this.intent = intent;
        this.source = source;
    }
}
