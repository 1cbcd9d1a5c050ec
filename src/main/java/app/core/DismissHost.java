/*
 * Ties listeners to an owner's lifecycle. The constructor builds a HostLifecycle whose
 * HostRegistry observes the owner's Lifecycle. Each ON_START or ON_STOP event is passed to every
 * registered listener as onStart or onStop, and all other events are ignored. Nothing here removes
 * a listener.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/** A lifecycle host whose registry tells its listeners of each start and stop of the owner. */
public class DismissHost extends DismissCallback {
    public final HostLifecycle lifecycle;

    public DismissHost(LifecycleOwner owner) {
        this.lifecycle = new HostLifecycle(owner.getLifecycle());
    }

    public static final class HostLifecycle {
        public final HostRegistry registry;

        public HostLifecycle(Lifecycle lifecycle) {
            this.registry = new HostRegistry(lifecycle);
        }
    }

    public static final class HostRegistry implements LifecycleEventObserver {
        public final ArrayList<LifecycleListener> listeners = new ArrayList<>();
        public final Lifecycle lifecycle;

        public HostRegistry(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            // Registering in the constructor means events reach the registry from creation on,
            // while its listener list is still empty.
            lifecycle.addObserver(this);
        }

        /** A listener added while the owner is started is started at once. */
        public final void addListener(LifecycleListener listener) {
            this.listeners.add(listener);
            // Without this check, a listener added after ON_START would get no start until the
            // owner stopped and started again.
            if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                listener.onStart();
            }
        }

        @Override
        public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            // Iterating over a copy lets a listener add others during the loop without a
            // ConcurrentModificationException. Listeners added this way get no call from the
            // current pass.
            for (LifecycleListener listener : new ArrayList<>(this.listeners)) {
                if (event == Lifecycle.Event.ON_START) {
                    listener.onStart();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    listener.onStop();
                }
            }
        }
    }
}
