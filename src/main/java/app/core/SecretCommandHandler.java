package app.core;

import android.content.Context;

/** Runs secret commands in its context. */
public final class SecretCommandHandler {
    public final Context context;

    public SecretCommandHandler(Context context) {
        this.context = context;
    }
}
