/*
 * Always throws IllegalArgumentException naming the rejected view type, e.g. "Invalid view type
 * 7".
 */
package app.core;

public final class ViewTypeErrors {
    private ViewTypeErrors() {
    }

    public static void throwInvalidViewType(int viewType) {
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }
}
