package app.core;

import android.content.Context;

/** What the settings screens share: the settings activity's context and its coroutine scope. */
public final class SettingsHost {
    public final Context context;
    public final WorkScope scope = new WorkScope();

    public SettingsHost(Context context) {
        this.context = context;
    }
}
