package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists made from arrays. */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    /** A list holding the array's elements in order; it does not write through to the array. */
    public static <T> List<T> listOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
