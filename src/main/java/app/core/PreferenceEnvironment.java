/*
 * Bundles four dependencies into one immutable holder, set once in the constructor and exposed as
 * final fields: the Context, SharedPreferences, PreferenceItemFactory and AppInfoProvider.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceEnvironment {

    public final Context context;
    public final SharedPreferences preferences;
    public final PreferenceItemFactory factory;
    public final AppInfoProvider callbacks;

    public PreferenceEnvironment(
            Context context,
            SharedPreferences preferences,
            PreferenceItemFactory factory,
            AppInfoProvider callbacks
    ) {
        this.context = context;
        this.preferences = preferences;
        this.factory = factory;
        this.callbacks = callbacks;
    }
}
