/*
 * One static map, shared app-wide, whose keys are held weakly.
 */
package app.core;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
