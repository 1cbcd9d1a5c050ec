/*
 * Hooks into the application's activity lifecycle. Each time a HomeActivity resumes, it is passed
 * as an AppContextProvider to every LifecycleEventCallback in the static callbacks list. Resumes
 * of other activities are ignored, and the remaining lifecycle hooks do nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The home screen's lifecycle callbacks: each registered LifecycleEventCallback hears when
 * HomeActivity is resumed (its lifecycle is then at least STARTED).
 */
public final class CallbackRegistry implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so callbacks can be added or removed while onActivityResumed iterates over
     * them. Entries that are not LifecycleEventCallback are skipped.
     */
    public static final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();

    /** Registers the registry once with the application. */
    public static void register(Application application) {
        // Animation settings are updated from the application before the callbacks are registered.
        AnimationSettings.update(application);
        // Unregistering first means that calling register again leaves a single registration
        // instead of adding a duplicate.
        application.unregisterActivityLifecycleCallbacks(INSTANCE);
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof dralalio.launcher.ui.HomeActivity)) {
            return;
        }
        for (Object callback : callbacks) {
            // The cast requires HomeActivity to be an AppContextProvider.
            if (callback instanceof LifecycleEventCallback) {
                ((LifecycleEventCallback) callback).onLifecycleEvent((AppContextProvider) activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
