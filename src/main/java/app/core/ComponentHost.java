/*
 * Lets callers reach the Android context, the settings store and other shared services through
 * getters.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface ComponentHost {
    ServiceRegistry provideEmpty();

    Context getContext();

    FallbackHandler getFallback();

    OptionalState getNullable();

    SettingsStore getSettings();

    List getList();

    boolean isEmptyOrSingleNull();
}
