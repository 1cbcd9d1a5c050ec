package app.core;

import android.content.Context;

/** The badge prompt's dialog; host is the context it shows in. */
public final class BadgeDialog {
    public final Context host;

    public BadgeDialog(Context host) {
        this.host = host;
    }
}
