/*
 * Static pass-throughs to a view's transition alpha getter and setter, callable without an
 * instance.
 */
package app.core;

import android.view.View;

public abstract class ViewCompatApi {
    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
