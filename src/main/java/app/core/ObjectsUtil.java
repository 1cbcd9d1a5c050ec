package app.core;

public abstract class ObjectsUtil {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
