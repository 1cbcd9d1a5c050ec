/*
 * Reports, through a static Companion method, that the launcher became the default home app, by
 * tracking the SET_AS_DEFAULT retention kind on the given repository.
 */
package dralalio.launcher.analytics;

import android.content.SharedPreferences;

import app.core.RetentionKind;
import app.core.RetentionRepository;
import app.core.TimeSource;

public final class RetentionEventsWorker {
    public static final class Companion {
        /** Records that the launcher became the default home app. */
        public static void recordSetAsDefault(RetentionRepository repository, SharedPreferences prefs, TimeSource source) {
            repository.track(RetentionKind.SET_AS_DEFAULT);
        }
    }
}
