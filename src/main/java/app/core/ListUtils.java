package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List of(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
