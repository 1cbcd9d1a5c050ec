/*
 * Static wrapper over TransitionManager.beginDelayedTransition: view changes made under root
 * before the next frame animate with the given transition.
 */
package app.core;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class Transitions {
    private Transitions() {
    }

    public static void beginDelayed(ViewGroup root, Transition transition) {
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
