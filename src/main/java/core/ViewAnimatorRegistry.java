package core;

import java.util.WeakHashMap;

/** View animators by view. */
public final class ViewAnimatorRegistry {
    public static final WeakHashMap animators = new WeakHashMap();
}
