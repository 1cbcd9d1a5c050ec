package app.core;

import java.util.ArrayList;
import java.util.List;

/** Binding further types to a definition. */
public final class Injector {
    private Injector() {
    }

    /** The bound types with type added at the end. */
    public static List<ClassRef> inject(List<ClassRef> types, ClassRef type) {
        List<ClassRef> result = new ArrayList<>(types);
        result.add(type);
        return result;
    }
}
