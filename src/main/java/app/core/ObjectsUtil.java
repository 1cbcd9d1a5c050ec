package app.core;

/** Object comparisons. */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    public static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
