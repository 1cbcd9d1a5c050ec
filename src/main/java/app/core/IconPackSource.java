package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The options chosen for a generated icon pack, one per option type. */
public final class IconPackSource implements java.io.Serializable {
    public final Map<Class, Enum> choices = new LinkedHashMap<>();

    public final void choose(Enum option) {
        this.choices.put(option.getDeclaringClass(), option);
    }
}
