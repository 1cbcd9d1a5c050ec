/*
 * One static map, shared app-wide, whose keys are held weakly.
 */
package app.core;

import java.util.WeakHashMap;

public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap();
}
