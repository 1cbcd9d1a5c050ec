/*
 * Stateless function, shared through INSTANCE, that maps a MediaController argument to its package
 * name; other argument types fail the cast.
 */
package app.core;

import android.media.session.MediaController;

import kotlin.jvm.functions.Function1;

/** A media controller by its package name. */
public final class ToStringDefaults implements Function1 {
    public static final ToStringDefaults INSTANCE = new ToStringDefaults();

    @Override
    public Object invoke(Object controller) {
        return ((MediaController) controller).getPackageName();
    }
}
