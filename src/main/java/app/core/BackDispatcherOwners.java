/*
 * Finds the OnBackPressedDispatcher for a view by walking its context chain down to the hosting
 * activity; find returns null when none is found.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

/** The back dispatcher of the activity a view is in. */
public final class BackDispatcherOwners {
    public final OnBackPressedDispatcher backDispatcher;

    private BackDispatcherOwners(OnBackPressedDispatcher backDispatcher) {
        this.backDispatcher = backDispatcher;
    }

    public static BackDispatcherOwners find(View view) {
        // ComponentActivity is itself a ContextWrapper, so the loop condition admits it; each step
        // unwraps one layer through getBaseContext.
        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof ComponentActivity) {
                return new BackDispatcherOwners(((ComponentActivity) context).getOnBackPressedDispatcher());
            }
        }
        // Reached when the chain ends in a non-wrapper context without passing a
        // ComponentActivity, for example an application context.
        return null;
    }
}
