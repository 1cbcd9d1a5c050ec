package app.core;

/** One modifier element: a name and its values. */
public class ModifierElement extends UiModifier {
    public final String name;
    public final Object[] values;

    public ModifierElement(String name, Object... values) {
        this.name = name;
        this.values = values;
    }
}
