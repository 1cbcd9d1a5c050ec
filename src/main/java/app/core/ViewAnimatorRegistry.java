/*
 * One static, shared map whose keys are held weakly.
 */
package app.core;

import java.util.WeakHashMap;

public final class ViewAnimatorRegistry {
    public static final WeakHashMap animators = new WeakHashMap();

    private ViewAnimatorRegistry() {
    }
}
