package app.core;

import android.os.Bundle;
import android.os.UserHandle;

/** What a widget is made from: the provider's package and class, the user it belongs to and its options. */
public final class WidgetSpec {
    public final String provider;
    public final String component;
    public final UserHandle user;
    public final Bundle options;

    public WidgetSpec(String provider, String component, UserHandle user, Bundle options) {
        this.provider = provider;
        this.component = component;
        this.user = user;
        this.options = options;
    }
}
